/*
 * Shows a lecture card. It sets the title and picks the class-hour text from the "PD" extra. It
 * then builds a small HTML page from the user and institution stored in AccountManager and loads
 * that page into the WebView. The submit button only closes the screen; nothing is saved.
 */
package com.elnenix.ok99.ui.activity.study;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.UserTrain;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * The lecture card of a class studied on site: the student's name, ID number and institution.
 * The "PD" extra is "1" for a class studied on site only and "3" for one whose online study is
 * finished and whose lectures follow.
 */
@EActivity(R.layout.activity_hearlecturecard)
public class HearLectureCardActivity extends BaseDrawerActivity {

    @ViewById(R.id.wv_class_card)
    WebView wv_class_card;
    @ViewById(R.id.text_class_hour)
    TextView text_class_hour;
    @ViewById
    TitleBar title_bar;

    @AfterViews
    void initViewData() {
        title_bar.setTitle(R.string.hear_lecture_card);
        String pd = getIntent().getStringExtra("PD");
        // Only "3" selects the after-study text. Any other value, or a missing extra, shows the
        // on-site text. Calling "3".equals(pd) keeps a null pd from throwing.
        text_class_hour.setText("3".equals(pd) ? R.string.hear_lecture_card_after_study : R.string.hear_lecture_card_on_site);
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        UserTrain userTrain = AccountManager.getInstance().getUserTrain();
        // String.valueOf turns a null field into the text "null". htmlEncode escapes characters
        // such as < and & so a value cannot break the page markup. A null user leaves the line
        // empty after its label.
        String name = userInfo == null ? "" : TextUtils.htmlEncode(String.valueOf(userInfo.getRealname()));
        String idCode = userInfo == null ? "" : TextUtils.htmlEncode(String.valueOf(userInfo.getIdcode()));
        String train = userTrain == null ? "" : TextUtils.htmlEncode(String.valueOf(userTrain.getName()));
        String html = "<html><body><h3>" + getString(R.string.hear_lecture_card) + "</h3>"
                + "<p>" + getString(R.string.hear_lecture_card_name) + name + "</p>"
                + "<p>" + getString(R.string.hear_lecture_card_idcode) + idCode + "</p>"
                + "<p>" + getString(R.string.hear_lecture_card_train) + train + "</p></body></html>";
        // There is no base URL and no history URL. The page is passed inline as UTF-8 HTML rather
        // than loaded from a file or the network.
        wv_class_card.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Click(R.id.btn_submit)
    void OnClick(View view) {
        finish();
    }
}
