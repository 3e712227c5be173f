/*
 * Student home screen that, on each resume, fills its sections from four server requests: a banner
 * carousel, a hot-course card, a scrolling notice line and the institution's details. Most
 * requests take an institution id from the "XDY" preferences key "train_follow_id", falling back
 * to the institution cached in AccountManager. The institution-details response is written back to
 * AccountManager and CacheManager, so later lookups of the cached institution see the new value.
 * The visible flag is set in onResume and cleared in onPause, and it switches the banner's
 * auto-scroll on and off. Taps on the course, chat, more and communication entries only open their
 * screens when isUserLogin() allows it.
 */
package com.elnenix.ok99.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.UpdateManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.GetStuBackLogParams;
import com.elnenix.ok99.module.http.params.Train_FollowParams;
import com.elnenix.ok99.module.http.params.student.HomePageParams;
import com.elnenix.ok99.module.http.params.student.Train_Info_Params;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.notice.NoticeContentActivity_;
import com.elnenix.ok99.ui.activity.student.chat.ChatStuActivity_;
import com.elnenix.ok99.ui.activity.student.chat.Communication_List_;
import com.elnenix.ok99.ui.activity.study.MySelectClassActivity_;
import com.elnenix.ok99.ui.activity.user.SelectInstitutionsActivity_;
import com.elnenix.ok99.ui.bean.Banner_Main;
import com.elnenix.ok99.ui.bean.Recommend_Bean;
import com.elnenix.ok99.ui.bean.UerAppTagsBean;
import com.elnenix.ok99.ui.bean.UserBackLog;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.UserTrain;
import com.elnenix.ok99.ui.bean.bin.SYBannerData;
import com.elnenix.ok99.ui.bean.bin.Train_Info;
import com.elnenix.ok99.ui.bean.student.Notice_Main;
import com.elnenix.ok99.ui.view.TextSwitchView;
import com.elnenix.ok99.ui.view.banner.AutoRollLayout;
import com.elnenix.ok99.ui.view.banner.JsonTool;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.utils.ToastUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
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

@EActivity(R.layout.activity_main_menu)
public class MainStudentActivity extends BaseDrawerActivity {

    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_TITLE = "title";
    public static final String MESSAGE_RECEIVED_ACTION = "com.elnenix.ok99.jpush.MESSAGE_RECEIVED_ACTION";
    public static final String TAG = "MainStudentActivity";
    public static boolean isForeground = true;

    @ViewById(R.id.mechanism)
    public TextView mechanism;
    @ViewById(R.id.contact)
    public TextView contact;
    @ViewById(R.id.telephone)
    public TextView telephone;
    @ViewById(R.id.tsv)
    public TextSwitchView tsv;
    @ViewById(R.id.auto)
    public AutoRollLayout auto;
    @ViewById(R.id.linear_newest)
    public LinearLayout linear_newest;
    @ViewById(R.id.layout_chat_)
    public LinearLayout layout_chat_;
    @ViewById(R.id.text_title)
    public TextView text_title;
    @ViewById(R.id.text_name)
    public TextView text_name;
    @ViewById(R.id.decimal_fee)
    public TextView decimal_fee;
    @ViewById(R.id.signcount)
    public TextView signcount;
    @ViewById(R.id.communication)
    public LinearLayout communication;
    @ViewById(R.id.stuloginremark)
    public TextView stuloginremark;
    @ViewById(R.id.linear_stuloginremark)
    public LinearLayout linear_stuloginremark;
    @ViewById(R.id.linear_stuloginremark_bt)
    public LinearLayout linear_stuloginremark_bt;
    @ViewById(R.id.linear_my)
    public LinearLayout linear_my;
    @ViewById(R.id.text_more)
    public TextView text_more;
    @ViewById(R.id.text_stuloginremark)
    public TextView text_stuloginremark;
    List<UerAppTagsBean> UerAppTagsBeanList = new ArrayList<>();
    UserInfo userInfo;
    @ViewById(R.id.tv_main_locate)
    public TextView mMainUserLocate;
    @ViewById(R.id.tv_follow)
    public TextView tv_follow;
    @ViewById(R.id.linear_tsv)
    public LinearLayout linear_tsv;
    @ViewById(R.id.main_image)
    public ImageView main_image;

    //定义全局变量
    private List<Banner_Main> banner_mains;//首页banner图片

    /**
     * Time of the last back press that only showed the exit hint; it starts at 0, so the first
     * press always shows the hint.
     */
    private long mExitTime;
    private List<Recommend_Bean> msg_a;
    private List<Recommend_Bean> recommend_bean;//热门课程
    private List<Notice_Main> notice_mains;//课程公告
    private List<Train_Info> train_info;

    /**
     * Notice ids in the same order as the titles handed to tsv, so a position reported by tsv maps
     * to an id; stays null until Notice() first succeeds.
     */
    public String[] XT_ID;


    @AfterViews
    void initViewData() {
        // Runs once after the views are injected, unlike the data loads, which repeat in onResume.
        new UpdateManager(this).checkApkVersion();
    }

    /**
     * 1、依次展示首页banner--》机构设置--》请求服务器获取部分信息
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs before Train_Info_Get so the location label first shows the cached city name, which
        // the city.json lookup may overwrite when the response arrives.
        setUserViewInfo();
        // Not logged in: only the backlog request runs. Logged in without a chosen institution:
        // the picker opens instead. In both other cases the four loads below still fire, possibly
        // with an empty institution id.
        if (AccountManager.getInstance().getUserInfo() == null) {
            requestVersionInfo();
        } else {
            //说明学生已登录，我们要去检测该学生有没有选择机构定位
            if (AccountManager.getInstance().getUserTrain() == null) {
                SelectInstitutionsActivity_.intent(this).start();
            } else {
                requestVersionInfo();
            }
        }
        // These four requests are independent and their callbacks may finish in any order. Each
        // reads the institution id now, so an institution stored by Train_Info_Get's response is
        // only used on the next resume.
        HomePage();//首页banner图片
        Notice();//课程公告
        Recommend();//热门课程
        Train_Info_Get();//教学机构信息
        // Auto-scroll is enabled only while the activity is in the foreground; onPause clears the
        // flag again.
        shown = true;
        startOrStopAutoRoll();
    }

    @Override
    public void onPause() {
        super.onPause();
        shown = false;
        startOrStopAutoRoll();
    }

    /**
     * True between onResume and onPause; read only by startOrStopAutoRoll.
     */
    boolean shown = false;

    private void startOrStopAutoRoll() {
        if (shown) {
            auto.setAllowAutoRoll(true);
        } else {
            auto.setAllowAutoRoll(false);

        }
    }

    /**
     * 设置用户的字段
     */
    void setUserViewInfo() {
        //设置用户机构--》显示到界面上
        userInfo = AccountManager.getInstance().getUserInfo();
        // With no logged-in user, or no cached institution, the label is cleared so a previous
        // user's city does not linger.
        if (userInfo != null) {
            UserTrain userTrain = AccountManager.getInstance().getUserTrain();
            //从缓存获取用户的机构数据，设置显示
            if (userTrain != null) {
                mMainUserLocate.setText(userTrain.getCityName());
            } else {
                mMainUserLocate.setText("");
            }
        } else {
            mMainUserLocate.setText("");
        }
    }

    /**
     * @param v 点击drawerLayout的返回键
     */
    @Override
    public void onBackClick(View v) {
        Log.v("demo", "onBackClick");
    }

    /**
     * 两次返回间隔不超过2秒时回到桌面
     */
    @Override
    public void onBackPressed() {
        // Example: a press at t=10000 ms shows the hint and stores 10000. A press at 11500 ms
        // (1500 ≤ 2000) goes to the home screen. A press at 12500 ms (2500 > 2000) shows the hint
        // again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils.showShort(R.string.hint_again_exit);
            mExitTime = System.currentTimeMillis();
        } else {
            // Starts the launcher in a new task rather than finishing this activity, so the app
            // stays in the back stack.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    @Click(R.id.tv_follow)
    void Follw_Click(View view) {
        if (isUserLogin()) {
            Train_Follow();//学校关注
        }
    }

    @Click(R.id.tsv)
    void Tsv_Click(View view) {
        // The index from tsv is used directly on XT_ID, so this relies on Notice() having filled
        // XT_ID in the same order as the titles given to tsv.
        int position = tsv.next_a();
        NoticeContentActivity_.intent(this).Notice_id("" + XT_ID[position]).start();
    }

    /**
     * 选择机构
     */
    @Click(R.id.tv_main_locate)
    void onLocateClick(View view) {
        // Unlike the other entries, choosing an institution needs no login.
        SelectInstitutionsActivity_.intent(this).start();
    }

    /**
     * 我的课程
     *
     * @param view
     */
    @Click(R.id.linear_my)
    void My_Core_Click(View view) {
        if (isUserLogin())
            My_CoreActivity_.intent(this).start();
    }

    /**
     * 专属客服
     *
     * @param view
     */
    @Click(R.id.layout_chat_)
    void onLayoutChatClick(View view) {//进入客服界面
        if (isUserLogin())
            ChatStuActivity_.intent(this).start();
    }

    @Click(R.id.text_more)
    void MoreClick(View view) {
        if (isUserLogin())
            MySelectClassActivity_.intent(this).start();
    }

    @Click(R.id.communication)
    void CommuniCationChatClick(View view) {
        if (isUserLogin())
            Communication_List_.intent(this).start();
    }

    //教学机构信息接口
    public void Train_Info_Get() {
        // The loading dialog is dismissed in both onSuccess and onError below, so every outcome
        // closes it.
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_load);
        SharedPreferences preferences2 = getSharedPreferences("XDY", MODE_PRIVATE);
        String train_id = preferences2.getString("train_follow_id", "");
        UserTrain TrainName = AccountManager.getInstance().getUserTrain();
        // A followed institution stored in preferences takes priority. If neither it nor a cached
        // institution exists, an empty id is sent.
        if (TextUtils.isEmpty(train_id) && TrainName != null) {
            train_id = TrainName.getId();
        }
        Train_Info_Params params = new Train_Info_Params();
        params.setParams(train_id);

        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<UserTrain>() {
            @Override
            public void onSuccess(BaseDataResponse<UserTrain> response) {
                if (response.data != null) {
                    UserTrain userTrain = response.data;

                    // Maps the institution's city id to a display name by scanning every entry of
                    // the bundled city.json "items" array. If nothing matches, the label keeps
                    // whatever setUserViewInfo set.
                    try {
                        AssetManager am = getAssets();
                        InputStreamReader isr = new InputStreamReader(
                                am.open("city.json"), "UTF-8");
                        BufferedReader br = new BufferedReader(isr);
                        StringBuilder sb = new StringBuilder();
                        String line = null;
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }
                        br.close();
                        isr.close();

                        JSONObject json = new JSONObject(sb.toString());
                        JSONArray areaArry = json.getJSONArray("items");
                        for (int i = 0; i < areaArry.length(); i++) {
                            JSONObject areaObj = areaArry.getJSONObject(i);
                            String id = areaObj.optString("id");
                            if (userTrain.getCityId().equals(id)) {
                                mMainUserLocate.setText(areaObj.optString("name"));

                            }


                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }

                    // Stored only after the city lookup, so a read or parse failure there does not
                    // stop the institution from being cached.
                    AccountManager.getInstance().setUserTrain(userTrain);
                    CacheManager.getInstance().setUserTrain(userTrain);

                    UserTrain trains = response.data;
                    mechanism.setText(trains.getAddress());//机构地址
                    contact.setText(trains.getContact());//联系人姓名
                    telephone.setText(trains.getTelephone());//联系人电话
                    text_title.setText(trains.getName());//机构名称

                    String OriginalIntro = trains.getIntro();

                    //去掉简介中的图片标签
                    Pattern p = Pattern.compile("<img\\s[^>]+/>");
                    // Concatenating with "" lets a null intro be matched as the text "null", which
                    // contains no img tag, so the replace loop never runs on null.
                    Matcher m = p.matcher("" + OriginalIntro);
                    while (m.find()) {
                        String match = m.group();
                        String src = match.substring(match.indexOf("src=") + 5);
                        String path = src.indexOf("\"") >= 0 ? src.substring(0, src.indexOf("\"")) : src;
                        OriginalIntro = OriginalIntro.replace(match, "");
                    }

                    // isEmpty trims, so an intro that is only whitespace after tag removal also
                    // hides the view.
                    if (isEmpty(OriginalIntro)) {
                        stuloginremark.setVisibility(View.GONE);
                    } else {
                        stuloginremark.setVisibility(View.VISIBLE);
                    }
                    stuloginremark.setText(Html.fromHtml(OriginalIntro == null ? "" : OriginalIntro));

                    String StuLoginRemark = trains.getStuLoginRemark();
                    Pattern p2 = Pattern.compile("<img\\s[^>]+/>");
                    // Same img stripping as for the intro, applied to the login remark.
                    Matcher m2 = p2.matcher("" + StuLoginRemark);
                    while (m2.find()) {
                        String match2 = m2.group();
                        String src2 = match2.substring(match2.indexOf("src=") + 5);
                        String path2 = src2.indexOf("\"") >= 0 ? src2.substring(0, src2.indexOf("\"")) : src2;
                        StuLoginRemark = StuLoginRemark.replace(match2, "");
                    }

                    // The remark's title bar and body are shown or hidden together.
                    if (isEmpty(StuLoginRemark)) {
                        linear_stuloginremark_bt.setVisibility(View.GONE);
                        linear_stuloginremark.setVisibility(View.GONE);
                    } else {
                        linear_stuloginremark_bt.setVisibility(View.VISIBLE);
                        linear_stuloginremark.setVisibility(View.VISIBLE);
                    }
                    // When the remark is null the text becomes "null", but both containers were
                    // hidden just above.
                    text_stuloginremark.setText(Html.fromHtml("" + StuLoginRemark));
                }
                LoadDialogControl.getInstance().dismissDialog();
            }

            @Override
            public boolean onError(BaseDataResponse<UserTrain> response) {
                Log.v("demo", "onError");
                LoadDialogControl.getInstance().dismissDialog();
                return true;
            }
        });
    }

    //关注接口
    public void Train_Follow() {
        UserTrain TrainName = AccountManager.getInstance().getUserTrain();
        String train_id;
        // With no cached institution an empty id is sent.
        if (TrainName != null) {
            train_id = TrainName.getId();
        } else {
            train_id = "";
        }
        String user_name = AccountManager.getInstance().getUserName();
        String usertype = "" + AccountManager.getInstance().getUserType();
        Train_FollowParams params = new Train_FollowParams();
        // The last argument is the fixed value "1" for this follow request.
        params.setParams(user_name, usertype, train_id, "1");

        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<List<Recommend_Bean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<Recommend_Bean>> response) {
                // A confirmation toast, centred on screen, shown whatever data comes back.
                Toast toast = Toast.makeText(getApplicationContext(), "关注成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            }

            @Override
            public boolean onError(BaseDataResponse<List<Recommend_Bean>> response) {
                // Every error, of whatever cause, is reported as the institution already being
                // followed.
                Toast toast = Toast.makeText(getApplicationContext(), "您已关注了此办学机构", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return true;
            }
        });
    }

    //热门课程接口
    public void Recommend() {

        SharedPreferences preferences2 = getSharedPreferences("XDY", MODE_PRIVATE);
        String train_id = preferences2.getString("train_follow_id", "");
        UserTrain TrainName = AccountManager.getInstance().getUserTrain();
        if (TextUtils.isEmpty(train_id) && TrainName != null) {
            train_id = TrainName.getId();
        }
        HomePageParams params = new HomePageParams();
        // Same id resolution as the other home requests; the second argument "2" is what separates
        // this request from the banner ("1") and notice ("3") ones.
        params.setParams(train_id, "2");

        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<List<Recommend_Bean>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<Recommend_Bean>> response) {
                if (response.data != null) {
                    if (recommend_bean != null) {
                        recommend_bean = new ArrayList<Recommend_Bean>();
                    }
                    // The list is replaced wholesale by the response, so the ArrayList created
                    // just above is discarded.
                    recommend_bean = response.data;

                    // One card is reused for each course, so after the loop it shows the last
                    // item. Example: with three courses, the image, name, fee and sign-up count
                    // are those of the third.
                    for (Recommend_Bean bean : recommend_bean) {
                        Glide.with(MainStudentActivity.this).load(bean.getViewIco()).centerCrop().into(main_image);
                        text_name.setText(bean.getName());
                        // Fee and hours are joined into one string, e.g. fee 120 and 8 hours give
                        // "￥120(8学时)".
                        decimal_fee.setText("￥" + bean.getFee() + "(" + bean.getTrainHours() + "学时)");
                        signcount.setText(bean.getSignCount() + "人报名");
                    }
//            检查数据，看有无热门课程
                    if (isEmpty(recommend_bean)) {
                        linear_newest.setVisibility(View.GONE);
                    } else {
                        linear_newest.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<Recommend_Bean>> response) {
                Log.v("demo", "onError");
                return true;
            }
        });
    }

    //课程公告接口
    public void Notice() {
        SharedPreferences preferences2 = getSharedPreferences("XDY", MODE_PRIVATE);
        String train_id = preferences2.getString("train_follow_id", "");
        UserTrain TrainName = AccountManager.getInstance().getUserTrain();
        if (TextUtils.isEmpty(train_id) && TrainName != null) {
            train_id = TrainName.getId();
        }
        HomePageParams params = new HomePageParams();
        params.setParams(train_id, "3");

        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<List<Notice_Main>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<Notice_Main>> response) {
                if (response.data != null) {
                    if (notice_mains != null) {
                        notice_mains = new ArrayList<Notice_Main>();
                    }
                    // Titles and ids are copied into two arrays of equal length at matching
                    // indices, so a tsv position can be turned into an id.
                    notice_mains = response.data;
                    String[] title = new String[response.data.size()];
                    XT_ID = new String[response.data.size()];
                    int index = 0;
                    for (Notice_Main main : notice_mains) {
                        title[index] = main.getTitle();
                        XT_ID[index] = "" + main.getId();
                        index++;
                    }

                    // An empty response gives zero-length arrays, which isEmpty treats as empty,
                    // so the row is hidden and tsv keeps its earlier titles.
                    if (isEmpty(title)) {
                        linear_tsv.setVisibility(View.GONE);
                    } else {
                        linear_tsv.setVisibility(View.VISIBLE);
                        tsv.setResources(title);
                        tsv.setTextStillTime(5000);
                    }
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<Notice_Main>> response) {
                Log.v("demo", "onError");
                return true;
            }
        });
    }

    /**
     * Treats as empty: null, a string that is blank after trim (e.g. "  "), an array of length 0,
     * or an empty Collection or Map. Any other object, such as Integer 0, counts as non-empty.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null)
            return true;
        if ((obj instanceof String) && (((String) obj).trim().length() == 0)) {
            return true;
        }
        // Reflection covers primitive arrays too, e.g. new int[0] returns true.
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        if (obj instanceof Collection<?>) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map<?, ?>) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        return false;
    }


    //首页banner图片接口
    public void HomePage() {
        SharedPreferences preferences2 = getSharedPreferences("XDY", MODE_PRIVATE);
        String train_id = preferences2.getString("train_follow_id", "");
        UserTrain TrainName = AccountManager.getInstance().getUserTrain();
        if (TextUtils.isEmpty(train_id) && TrainName != null) {
            train_id = TrainName.getId();
        }
        HomePageParams params = new HomePageParams();
        params.setParams(train_id, "1");

        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<List<Banner_Main>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<Banner_Main>> response) {
                if (response.data != null) {

                    try {
                        if (banner_mains != null) {
                            banner_mains = new ArrayList<Banner_Main>();
                        }
                        // Each image URL is wrapped as {"imgurl": url} under
                        // "android_topimage_ary", so JsonTool can turn it into the SYBannerData
                        // type whose list the carousel accepts.
                        JSONArray array = new JSONArray();
                        banner_mains = response.data;
                        for (Banner_Main main : banner_mains) {
                            JSONObject json = new JSONObject();
                            json.put("imgurl", main.getImageUrl());
                            array.put(json);

                        }
                        //检查数据，看有无首页banner
                        if (isEmpty(banner_mains)) {
                            auto.setVisibility(View.GONE);
                        } else {
                            auto.setVisibility(View.VISIBLE);
                        }

                        JSONObject json2 = new JSONObject();
                        json2.put("android_topimage_ary", array);
                        // A JSONException from the puts above skips the carousel update, leaving
                        // the old items in place.
                        SYBannerData syBannerData = (SYBannerData) JsonTool.getInstance().handle(json2, SYBannerData.class);
                        auto.setItems(syBannerData.android_topimage_ary);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public boolean onError(BaseDataResponse<List<Banner_Main>> response) {
                Log.v("demo", "onError");
                return true;
            }
        });
    }


    //学生待办信息接口
    public void requestVersionInfo() {

        // Sends only the user name; when not logged in this is whatever AccountManager returns for
        // no user.
        String username = AccountManager.getInstance().getUserName();
        GetStuBackLogParams params = new GetStuBackLogParams();
        params.setParams(username);

        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<UserBackLog>() {
            @Override
            public void onSuccess(BaseDataResponse<UserBackLog> response) {
                if (response.data != null) {
                    UserBackLog userBackLog = response.data;
                    // The drawer label comes from the base class and is checked because it may not
                    // exist; the backlog is cached either way.
                    if (mDrawerUserClass != null) {
                        mDrawerUserClass.setText(getString(R.string.user_info_class, userBackLog.getOnline()));
                    }
                    // Written to both AccountManager and CacheManager, in the same way as the
                    // institution in Train_Info_Get.
                    AccountManager.getInstance().setUserBackLog(userBackLog);
                    CacheManager.getInstance().setUserBackLog(userBackLog);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<UserBackLog> response) {
                return true;
            }
        });
    }
}
