/*
 * Shows the home screen for a signed-in institution account. On every resume it reads the stored
 * user name and posts a request for the account's institution record. When that record returns,
 * its id is used to post three more requests to the same endpoint, told apart by a type argument
 * of "1", "3" and "2", which fill the banner, the scrolling notice line and the featured course
 * card. A half-second delayed task then either sends a signed-out user to the login screen or
 * signs the IM client in. The shown flag turns banner auto-rolling on in onResume and off in
 * onPause, and leaving for the launcher needs two back presses within two seconds.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.bumptech.glide.Glide;
import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.institution.GetUserTrainInfoParams;
import com.elnenix.ok99.module.http.params.institution.Home_Page_BXJG_Params;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.activity.LoginActivity_;
import com.elnenix.ok99.ui.activity.institution.chat.ChatActivity_;
import com.elnenix.ok99.ui.activity.student.chat.Communication_List_BXJG_;
import com.elnenix.ok99.ui.activity.user.My_Core_BXJG_Activity_;
import com.elnenix.ok99.ui.bean.Banner_Main;
import com.elnenix.ok99.ui.bean.Recommend_Bean;
import com.elnenix.ok99.ui.bean.UerAppTagsBean;
import com.elnenix.ok99.ui.bean.UserTrain;
import com.elnenix.ok99.ui.bean.UserTrainInfo;
import com.elnenix.ok99.ui.bean.bin.SYBannerData;
import com.elnenix.ok99.ui.bean.student.Notice_Main;
import com.elnenix.ok99.ui.view.TextSwitchView;
import com.elnenix.ok99.ui.view.banner.AutoRollLayout;
import com.elnenix.ok99.ui.view.banner.JsonTool;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.utils.LogUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_main_institution)
public class MainInstitutionActivity extends BaseDrawerActivity {

    private static final String TAG = "MainInstitutionActivity";

    String userName;

    private List<Banner_Main> banner_mains;
    private List<Notice_Main> notice_mains;
    private List<Recommend_Bean> recommend_bean;

    String name;
    String TrainId;

    /**
     * Notice ids, filled by Notice in the same order as the titles handed to tsv, so index i here
     * belongs to the i-th title shown.
     */
    public String XT_ID[];

    /**
     * 最近一次点击返回键的时间
     */
    private long mExitTime;

    @ViewById(R.id.auto)
    public AutoRollLayout auto;

    @ViewById(R.id.linear_tsv)
    public LinearLayout linear_tsv;

    @ViewById(R.id.tsv)
    public TextSwitchView tsv;

    @ViewById(R.id.text_name)
    public TextView text_name;

    @ViewById(R.id.signcount)
    public TextView signcount;

    @ViewById(R.id.decimal_fee)
    public TextView decimal_fee;

    @ViewById(R.id.linear_newest)
    public LinearLayout linear_newest;

    @ViewById(R.id.main_image)
    public ImageView main_image;

    @ViewById(R.id.contact)
    public TextView contact;

    @ViewById(R.id.mechanism)
    public TextView mechanism;

    @ViewById(R.id.telephone)
    public TextView telephone;

    @ViewById(R.id.stuloginremark)
    public TextView stuloginremark;

    @ViewById(R.id.linear_my)
    public LinearLayout linear_my;

    @ViewById(R.id.layout_chat_)
    public LinearLayout layout_chat_;

    @ViewById(R.id.communication)
    public LinearLayout communication;

    /**
     * Institution record from the latest successful user-info request; it stays null until then,
     * and Chat_Click passes whatever it holds at click time.
     */
    UserTrainInfo userTrainInfo;

    /**
     * True between onResume and onPause; startOrStopAutoRoll reads it to decide whether the banner
     * may roll.
     */
    boolean shown = false;

    @ViewById(R.id.tv_main_locate)
    public TextView mMainUserLocate;

    @AfterViews
    void initViewData() {
        userName = AccountManager.getInstance().getUserName();
    }

    List<UerAppTagsBean> UerAppTagsBeanList = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();

        // Refetches all account and home data each time the screen returns to the foreground, not
        // only on first launch.
        setUserViewInfo();

        shown = true;
        startOrStopAutoRoll();
    }

    //主页轮播图接口
    public void HomePage(String TrainId) {
        // The dialog is dismissed in both callbacks below, and also after a JSONException, because
        // the dismiss call sits outside the try.
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_load);

        Home_Page_BXJG_Params mbhomepageparams = new Home_Page_BXJG_Params();
        mbhomepageparams.setParams(TrainId, "1");
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, mbhomepageparams, new OnHttpCallback<List<Banner_Main>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<Banner_Main>> response) {
                if (response.data != null) {
                    try {
                        if (banner_mains != null) {
                            banner_mains = new ArrayList<Banner_Main>();
                        }
                        // Rebuilds the server list as
                        // {"android_topimage_ary":[{"imgurl":...},...]} so JsonTool can map it
                        // onto SYBannerData; two banners give an array of two objects, each
                        // holding only its image URL.
                        JSONArray personalArray = new JSONArray();
                        banner_mains = response.data;
                        for (Banner_Main banner_main : banner_mains) {
                            JSONObject remindObject1 = new JSONObject();
                            remindObject1.put("imgurl", banner_main.getImageUrl());
                            personalArray.put(remindObject1);
                        }
                        // An empty list hides the banner, but setItems below still runs with the
                        // empty array.
                        if (isEmpty(banner_mains)) {
                            auto.setVisibility(View.GONE);
                        } else {
                            auto.setVisibility(View.VISIBLE);
                        }
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("android_topimage_ary", personalArray);
                        SYBannerData sydata = (SYBannerData) JsonTool.getInstance().handle(jsonObject, SYBannerData.class);
                        auto.setItems(sydata.android_topimage_ary);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                LoadDialogControl.getInstance().dismissDialog();
            }

            @Override
            public boolean onError(BaseDataResponse<List<Banner_Main>> response) {
                Log.v("demo", "onError");
                LoadDialogControl.getInstance().dismissDialog();
                return true;    // 处理错误信息
            }
        });
    }

    //主页通知接口
    public void Notice(String TrainId) {
        Home_Page_BXJG_Params mbhomepageparams = new Home_Page_BXJG_Params();
        mbhomepageparams.setParams(TrainId, "3");
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, mbhomepageparams, new OnHttpCallback<List<Notice_Main>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<Notice_Main>> response) {
                if (response.data != null) {
                    if (notice_mains != null) {
                        notice_mains = new ArrayList<Notice_Main>();
                    }
                    notice_mains = response.data;
                    // title and XT_ID are both sized from the response, so three notices give two
                    // three-slot arrays filled in step by position.
                    String[] title = new String[response.data.size()];
                    XT_ID = new String[response.data.size()];
                    int position = 0;
                    for (Notice_Main notice_main : notice_mains) {
                        title[position] = notice_main.getTitle();
                        XT_ID[position] = (notice_main.getId()) + "";
                        position++;
                    }
                    // title is an array, so isEmpty takes its length branch: zero notices hide the
                    // row and leave the switcher as it was.
                    if (isEmpty(title)) {
                        linear_tsv.setVisibility(View.GONE);
                    } else {
                        linear_tsv.setVisibility(View.VISIBLE);
                        //加载数据到控件
                        tsv.setResources(title);
                        //设置文字停留时间
                        tsv.setTextStillTime(5000);
                    }
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<Notice_Main>> response) {
                Log.v("demo", "Notice_onError");
                return true;    // 处理错误信息
            }
        });
    }

    //主页精品接口
    public void Recommend(String TrainId) {
        Home_Page_BXJG_Params mbhomepageparams = new Home_Page_BXJG_Params();
        mbhomepageparams.setParams(TrainId, "2");
        HttpManager.getInstance().requestPost(this, Config.BASE_URL3, mbhomepageparams, new OnHttpCallback<List<Recommend_Bean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<Recommend_Bean>> response) {
                if (response.data != null) {
                    if (recommend_bean != null) {
                        recommend_bean = new ArrayList<Recommend_Bean>();
                    }
                    recommend_bean = response.data;
                    // Every item writes into the same image and text views, so after the loop the
                    // card shows the last item in the list.
                    for (Recommend_Bean recommend : recommend_bean) {
                        Glide.with(MainInstitutionActivity.this).load(recommend.getViewIco()).centerCrop().into(main_image);
                        text_name.setText(recommend.getName());
                        // Example: a fee of 99 and 12 hours renders as ￥99(12学时).
                        decimal_fee.setText("￥" + recommend.getFee() + "(" + recommend.getTrainHours() + "学时)");
                        signcount.setText(recommend.getSignCount() + "人报名");
                    }
                    if (isEmpty(recommend_bean)) {
                        linear_newest.setVisibility(View.GONE);
                    } else {
                        linear_newest.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<Recommend_Bean>> response) {
                Log.v("demo", "Recommend_onError");
                return true;    // 处理错误信息
            }
        });
    }

    /**
     * 设置用户信息
     */
    void setUserViewInfo() {
        userName = AccountManager.getInstance().getUserName();
        // A stored user name is the only session check here; without one no request is sent, the
        // city is cleared, and the delayed task below opens the login screen.
        if (!TextUtils.isEmpty(userName)) {
            GetUserTrainInfoParams params=new GetUserTrainInfoParams();
            params.setParams(userName);
            HttpManager.getInstance().requestPost(this, Config.BASE_URL3,params, new OnHttpCallback<UserTrainInfo>() {
                @Override
                public void onSuccess(BaseDataResponse<UserTrainInfo> response) {
                    // Closes any loading dialog; HomePage, called a few lines down, then shows a
                    // fresh one for the banner request.
                    LoadDialogControl.getInstance().dismissDialog();
                    userTrainInfo = response.data;
                    if (userTrainInfo != null) {
                        // The three home requests need the institution id, so they start only
                        // here, once it is known; they run side by side and may finish in any
                        // order.
                        TrainId = userTrainInfo.getId()+"";
                        HomePage(TrainId);//主页轮播图
                        Notice(TrainId);//主页通知
                        Recommend(TrainId);//主页精品
                        mechanism.setText(userTrainInfo.getName());
                        contact.setText(userTrainInfo.getContact());
                        telephone.setText(userTrainInfo.getMobile());
                        String remark = userTrainInfo.getIntro() == null ? "" : userTrainInfo.getIntro();
                        // 去掉简介中的图片标签
                        Pattern p = Pattern.compile("<img\\s[^>]+/>");
                        // The pattern matches only self-closing tags such as <img src="a.png" />;
                        // each matched tag text is removed from remark with replace, which also
                        // drops identical copies.
                        Matcher m = p.matcher(remark);
                        while (m.find()) {
                            remark = remark.replace(m.group(), "");
                        }
                        // isEmpty trims, so an intro made only of spaces or image tags hides the
                        // field; any remaining text is rendered as HTML.
                        if (isEmpty(remark)) {
                            stuloginremark.setVisibility(View.GONE);
                        } else {
                            stuloginremark.setVisibility(View.VISIBLE);
                        }
                        stuloginremark.setText(Html.fromHtml(remark));
                    }
                }

                @Override
                public boolean onError(BaseDataResponse<UserTrainInfo> response) {
                    return false;
                }
            });


            // The city comes from the locally stored train record, not from the request above, so
            // it shows at once.
            UserTrain userTrain = AccountManager.getInstance().getUserTrain();
            if (userTrain != null) {
                //显示所在城市
                mMainUserLocate.setText(userTrain.getCityName());
            } else {
                mMainUserLocate.setText("");
            }
        } else {
            mMainUserLocate.setText("");
        }
        // Runs 500 ms later on the main thread and checks the same userName set above, so it
        // routes the same way as the branch just taken.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(userName)) {
                    LoginActivity_.intent(MainInstitutionActivity.this).start();
                    finish();
                } else {
                    name = AccountManager.getInstance().getImName();
                    JMessageClient.login(name, getString(R.string.jmessage_password_new), new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            // A result code of 0 means the IM login succeeded; in either case only
                            // a log line is written and the screen stays open.
                            if (i == 0) {
                                LogUtils.e(TAG, "登陆成功");
                            } else {
                                LogUtils.e(TAG, "登陆失败:" + s);
                            }
                        }
                    });
                }
            }
        }, 500);

    }

    @Click(R.id.linear_my)
    void My_Core_Click(View view) {
        // Each click handler opens its screen only when isUserLogin, from the base drawer
        // activity, returns true.
        if (isUserLogin()) {
            My_Core_BXJG_Activity_.intent(this).start();
        }
    }

    @Click(R.id.layout_chat_)
    void Chat_Click(View view) {
        if (isUserLogin()) {
            // Sends LOGINTYPE 0 and the current userTrainInfo as extras; the latter is null until
            // the user-info request succeeds.
            ChatActivity_.intent(this).extra("LOGINTYPE", 0).extra("UserTrainInfo", userTrainInfo).start();
        }
    }

    @Click(R.id.communication)
    void CommuniCationChatClick(View v) {
        if (isUserLogin()) {
            Communication_List_BXJG_.intent(this).start();
        }
    }

    /**
     * Copies shown onto the banner so that it rolls only while this screen is in the foreground.
     */
    private void startOrStopAutoRoll() {
        if (shown) {
            auto.setAllowAutoRoll(true);
        } else
            auto.setAllowAutoRoll(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared before the call so the banner stops rolling while another screen covers this
        // one.
        shown = false;
        startOrStopAutoRoll();
    }

    /**
     * Treats null, strings that are blank after trim, zero-length arrays, and empty collections or
     * maps as empty; for example "  " and new String[0] give true, while "a" or a one-item list
     * give false, and any other object is never empty.
     */
    public static boolean isEmpty(final Object obj) {
        if (obj == null) {
            return true;
        } else if (obj instanceof String && obj.toString().trim().length() == 0) {
            return true;
        } else if (obj.getClass().isArray() && Array.getLength(obj) == 0) {
            return true;
        } else if (obj instanceof Collection<?> && ((Collection<?>) obj).isEmpty()) {
            return true;
        } else if (obj instanceof Map<?, ?> && ((Map<?, ?>) obj).isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // mExitTime starts at 0, so the first press always shows the hint. If the first press is
        // at t and the next at t+1500 ms, the gap is within 2000 and the home intent starts; at
        // t+2500 the hint shows again and the time is reset.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils.showShort(R.string.hint_again_exit);
            mExitTime = System.currentTimeMillis();
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // ACTION_MAIN with CATEGORY_HOME and NEW_TASK brings up the device home screen; this
            // activity is not finished, only moved behind the launcher.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }
}
