/*
 * Shows one notice in full. The Notice_id extra is sent in a POST request, and the returned
 * NoticeBean fills the title, time and reading count views and supplies the HTML body loaded into
 * a WebView. initViewData applies the WebView settings before it sends the request, so the body is
 * rendered with them.
 */
package com.elnenix.ok99.ui.activity.notice;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.NoticeInfoParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.NoticeBean;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_notice_content)
public class NoticeContentActivity extends BaseDrawerActivity {
    @ViewById(R.id.title_tv)TextView mTitleTv;
    @ViewById(R.id.time_tv)TextView mTimeTv;
    @ViewById(R.id.see_tv)TextView mSeeTv;
    @ViewById(R.id.content_webview)
    WebView mWebView;
    /**
     * Set from the intent extra before the views bind; it stays null if the extra is missing.
     */
    @Extra
    String Notice_id;

    @AfterViews
    void initViewData(){
        WebSettings settings = mWebView.getSettings();
        settings.setDomStorageEnabled(true);//开启本地缓存支持
        settings.setDefaultTextEncodingName("utf-8");//设置默认为utf-8
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//应用可以有window.open()的方法,同时用来自动打开
        settings.setAllowFileAccess(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheEnabled(false);//关闭H5的应用缓存
        requestData();
    }


    private void requestData(){
        // Guests send IsLogin "-1" and an empty name; when AccountManager has user info, the
        // request carries "1" and that user's name.
        String IsLogin = "-1";
        String Name ="";
        if (AccountManager.getInstance().getUserInfo()!=null){
            IsLogin = "1";
            Name= AccountManager.getInstance().getUserInfo().getName();
        }
        NoticeInfoParams params = new NoticeInfoParams();
        params.setParams(Notice_id,Name,IsLogin);

        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<NoticeBean>() {
            @Override
            public boolean onError(BaseDataResponse<NoticeBean> response) {
                // On error nothing is drawn, so the views keep whatever the layout gives them.
                return false;
            }
            @Override
            public void onSuccess(BaseDataResponse<NoticeBean> response) {
                setInfoData(response.data);
            }

        });
    }

    public void setInfoData(NoticeBean bean){
        // Concatenating with "" turns a null field into the text "null" instead of throwing.
        mTitleTv.setText(bean.Title+"");
        mTimeTv.setText(bean.DateTime+"");
        // The count shown is a fixed 0 and reads nothing from the bean, e.g. the label followed by
        // ":0".
        mSeeTv.setText(getString(R.string.reading_number)+":"+"0");
        // With a null base URL the HTML is loaded as a standalone data document; a missing Content
        // shows as the text "null".
        mWebView.loadDataWithBaseURL(null, bean.Content+"", "text/html", "UTF-8",null);
    }
}
