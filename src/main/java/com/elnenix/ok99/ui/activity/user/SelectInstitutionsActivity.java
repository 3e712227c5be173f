/*
 * Lets the user choose a training institution, either from a list filtered by province and city
 * or, for the province named "青海省", by searching on a domain, organization code or full name.
 * initViewData picks the starting city in one of two ways. If an institution is already stored, it
 * uses that institution's city id. If not, it waits for an AMap location fix and falls back to
 * city id "73". It then wires the list and calls requestInstitutions, which fills the adapter from
 * the server. The current province and city fields are shared state: the pickers write them, and
 * the request and click handlers read them. Choosing an institution clears "train_follow_id",
 * saves the choice in AccountManager and CacheManager, and then routes on the caller's "class"
 * extra.
 */
package com.elnenix.ok99.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenix.ok99.R;
import com.elnenix.ok99.app.EApplication;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.ActivityManager;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.manager.OnLogoutListener;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.ListTrainParams;
import com.elnenix.ok99.module.http.params.SelectInstitutionsParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.activity.MainStudentActivity_;
import com.elnenix.ok99.ui.activity.company.MainCompanyActivity_;
import com.elnenix.ok99.ui.activity.student.chat.TrainTeamGroupListActivity_;
import com.elnenix.ok99.ui.adapter.StudyInstitutionsAdapter;
import com.elnenix.ok99.ui.bean.UserTrain;
import com.elnenix.ok99.ui.model.ProvinceModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.picker.BottomPickerDialog;
import com.elnenix.ok99.utils.AssetsUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_select_institution)
public class SelectInstitutionsActivity extends BaseDrawerActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Holds the caller's "class" extra, which decides what tapping an institution does.
     * "ChatStuActivity" opens the team group list, "MainCompanyActivity" saves the choice and
     * opens the company home, and any other value saves the choice and calls finishChoice. If the
     * extra is absent, getStringExtra gives null, which also takes that last branch.
     */
    String classname = "";
    @ViewById(R.id.province_tv)
    TextView mProvinceTv;
    @ViewById(R.id.city_tv)
    TextView mCityTv;
    @ViewById(R.id.study_institutions_recycle_view)
    RecyclerView mStudyInstitutionsRecycleView;
    @ViewById(R.id.tag_rg)
    RadioGroup tag_rg;
    @ViewById(R.id.radio_button1)
    RadioButton radio_button1;
    @ViewById(R.id.tag_et)
    EditText tag_et;
    @ViewById(R.id.search_tv)
    TextView search_tv;
    @ViewById(R.id.tag_ll)
    LinearLayout tag_ll;
    @ViewById(R.id.introduce_ll)
    LinearLayout introduce_ll;
    @ViewById(R.id.name_tv)
    TextView name_tv;
    @ViewById(R.id.contact_tv)
    TextView contact_tv;
    @ViewById(R.id.address_tv)
    TextView address_tv;
    @ViewById(R.id.site_tv)
    TextView site_tv;
    @ViewById(R.id.telephone_tv)
    TextView telephone_tv;
    @ViewById(R.id.confirm_enter_tv)
    TextView confirm_enter_tv;
    @ViewById(R.id.organization_ll)
    LinearLayout organization_ll;
    @ViewById(R.id.search_rl)
    RelativeLayout search_rl;
    @ViewById(R.id.text_fh)
    ImageView text_fh;

    /**
     * Loaded from the asset "sheng.json" in initViewData; every province and city lookup below
     * reads it, so none can run before that load.
     */
    private ProvinceModel mProvinceModel;
    /**
     * The current beans drive the list mode. The qh beans are filled only by a successful
     * SelectInstitutions search, and only confirmEnter reads them.
     */
    private ProvinceModel.ProvinceBean currentProvinceBean, qhProvinceBean;
    private ProvinceModel.ProvinceBean.CitysBean currentCityBean, qhCityBean;
    /**
     * Stays null until a list is wired, which happens either at once or after the first location
     * callback; img and requestInstitutions both check for this.
     */
    StudyInstitutionsAdapter adapter;
    /**
     * Set only by a search result and used by confirmEnter; the local variables of the same name
     * in initViewData and the click handlers hide it.
     */
    UserTrain userTrain;

    @AfterViews
    void initViewData() {
        // The listener is attached before radio_button1 is checked, so the check fires
        // onCheckedChanged and tag starts as 1 with the matching hint.
        tag_rg.setOnCheckedChangeListener(this);
        radio_button1.setChecked(true);
        tag_et.setHint("域名");
        Intent intent = getIntent();
        if (intent != null) {
            classname = intent.getStringExtra("class");
        }
        // Loaded before any branch below, because the stored-city lookup, the location callback
        // and both pickers all search this model.
        mProvinceModel = AssetsUtils.getBean(this, "sheng.json", ProvinceModel.class);
        List<ProvinceModel.ProvinceBean> items = mProvinceModel.getItems();
        // A stored institution skips location entirely: its city id is matched against the asset
        // model as a string, for example a stored "73" against String.valueOf(73).
        UserTrain userTrain = AccountManager.getInstance().getUserTrain();
        if (userTrain != null) {
            String cityId = userTrain.getCityId();
            // The labelled break leaves both loops at the first matching city. Province and city
            // are set together, so they always belong to each other.
            outer:
            for (ProvinceModel.ProvinceBean bean : items) {
                for (ProvinceModel.ProvinceBean.CitysBean cityBean : bean.getCitys()) {
                    if (TextUtils.equals(String.valueOf(cityBean.getId()), cityId)) {
                        currentProvinceBean = bean;
                        currentCityBean = cityBean;
                        break outer;
                    }
                }
            }
            mProvinceTv.setText(currentProvinceBean.getName());
            mCityTv.setText(currentCityBean.getName());

            LinearLayoutManager manager = new LinearLayoutManager(this);
            mStudyInstitutionsRecycleView.setLayoutManager(manager);
            adapter = new StudyInstitutionsAdapter(new ArrayList<UserTrain>());
            // The click handler reads currentCityBean at tap time, so the saved city name follows
            // whatever city is selected then, not the city used at setup.
            mStudyInstitutionsRecycleView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    UserTrain userTrain = (UserTrain) adapter.getItem(position);
                    if (TextUtils.equals(classname, "ChatStuActivity")) {
                        TrainTeamGroupListActivity_.intent(SelectInstitutionsActivity.this)
                                .extra("trainId", userTrain.getId())
                                .extra("trainName", userTrain.getName())
                                .start();
                    }else if(TextUtils.equals(classname, "MainCompanyActivity")) {
                        // The stale "train_follow_id" is removed with a synchronous commit before
                        // the new institution is stored, so later reads of "XDY" never see the old
                        // value with the new institution.
                        getSharedPreferences("XDY", MODE_PRIVATE).edit().remove("train_follow_id").commit();
                        userTrain.setCityName(currentCityBean.getName());
                        // The same object goes to both the in-memory account and the cache;
                        // onBackPressed later treats a non-null account institution as "already
                        // chosen".
                        AccountManager.getInstance().setUserTrain(userTrain);
                        CacheManager.getInstance().setUserTrain(userTrain);
                        MainCompanyActivity_.intent(SelectInstitutionsActivity.this).start();
                    }else{
                        getSharedPreferences("XDY", MODE_PRIVATE).edit().remove("train_follow_id").commit();
                        userTrain.setCityName(currentCityBean.getName());
                        AccountManager.getInstance().setUserTrain(userTrain);
                        CacheManager.getInstance().setUserTrain(userTrain);
                        finishChoice();
                    }
                }
            });
            mStudyInstitutionsRecycleView.setAdapter(adapter);
            // The return keeps the location client from being created when a stored institution
            // already gave the city.
            requestInstitutions();
            return;
        }

        // Reached only when no institution is stored; the list appears only once the first
        // location result arrives through the listener below.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationOption(getDefaultOption());

        // 设置定位监听
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation loc) {
                // A null result and a non-zero error code are handled the same way: city id "73"
                // becomes the selection, then the list is wired and loaded.
                if(loc == null){
                    outer:
                    for (ProvinceModel.ProvinceBean bean : mProvinceModel.getItems()) {
                        for (ProvinceModel.ProvinceBean.CitysBean cityBean : bean.getCitys()) {
                            if (TextUtils.equals(String.valueOf(cityBean.getId()), "73")) {
                                currentProvinceBean = bean;
                                currentCityBean = cityBean;
                                break outer;
                            }
                        }
                    }
                    mProvinceTv.setText(currentProvinceBean.getName());
                    mCityTv.setText(currentCityBean.getName());

                    LinearLayoutManager manager = new LinearLayoutManager(SelectInstitutionsActivity.this);
                    mStudyInstitutionsRecycleView.setLayoutManager(manager);
                    adapter = new StudyInstitutionsAdapter(new ArrayList<UserTrain>());
                    mStudyInstitutionsRecycleView.addOnItemTouchListener(new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            UserTrain userTrain = (UserTrain) adapter.getItem(position);
                            if (TextUtils.equals(classname, "ChatStuActivity")) {
                                TrainTeamGroupListActivity_.intent(SelectInstitutionsActivity.this)
                                        .extra("trainId", userTrain.getId())
                                        .extra("trainName", userTrain.getName())
                                        .start();
                            }else if(TextUtils.equals(classname, "MainCompanyActivity")) {
                                getSharedPreferences("XDY", MODE_PRIVATE).edit().remove("train_follow_id").commit();
                                userTrain.setCityName(currentCityBean.getName());
                                AccountManager.getInstance().setUserTrain(userTrain);
                                CacheManager.getInstance().setUserTrain(userTrain);
                                MainCompanyActivity_.intent(SelectInstitutionsActivity.this).start();
                            }else {
                                getSharedPreferences("XDY", MODE_PRIVATE).edit().remove("train_follow_id").commit();
                                userTrain.setCityName(currentCityBean.getName());
                                AccountManager.getInstance().setUserTrain(userTrain);
                                CacheManager.getInstance().setUserTrain(userTrain);
                                finishChoice();
                            }
                        }
                    });
                    mStudyInstitutionsRecycleView.setAdapter(adapter);
                    requestInstitutions();
                    return;
                }else if(loc.getErrorCode() != 0){
                    outer:
                    for (ProvinceModel.ProvinceBean bean : mProvinceModel.getItems()) {
                        for (ProvinceModel.ProvinceBean.CitysBean cityBean : bean.getCitys()) {
                            if (TextUtils.equals(String.valueOf(cityBean.getId()), "73")) {
                                currentProvinceBean = bean;
                                currentCityBean = cityBean;
                                break outer;
                            }
                        }
                    }
                    mProvinceTv.setText(currentProvinceBean.getName());
                    mCityTv.setText(currentCityBean.getName());

                    LinearLayoutManager manager = new LinearLayoutManager(SelectInstitutionsActivity.this);
                    mStudyInstitutionsRecycleView.setLayoutManager(manager);
                    adapter = new StudyInstitutionsAdapter(new ArrayList<UserTrain>());
                    mStudyInstitutionsRecycleView.addOnItemTouchListener(new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            UserTrain userTrain = (UserTrain) adapter.getItem(position);
                            if (TextUtils.equals(classname, "ChatStuActivity")) {
                                TrainTeamGroupListActivity_.intent(SelectInstitutionsActivity.this)
                                        .extra("trainId", userTrain.getId())
                                        .extra("trainName", userTrain.getName())
                                        .start();
                            }else if(TextUtils.equals(classname, "MainCompanyActivity")) {
                                getSharedPreferences("XDY", MODE_PRIVATE).edit().remove("train_follow_id").commit();
                                userTrain.setCityName(currentCityBean.getName());
                                AccountManager.getInstance().setUserTrain(userTrain);
                                CacheManager.getInstance().setUserTrain(userTrain);
                                MainCompanyActivity_.intent(SelectInstitutionsActivity.this).start();
                            }else {
                                getSharedPreferences("XDY", MODE_PRIVATE).edit().remove("train_follow_id").commit();
                                userTrain.setCityName(currentCityBean.getName());
                                AccountManager.getInstance().setUserTrain(userTrain);
                                CacheManager.getInstance().setUserTrain(userTrain);
                                finishChoice();
                            }
                        }
                    });
                    mStudyInstitutionsRecycleView.setAdapter(adapter);
                    requestInstitutions();
                    return;
                }
                // On a good fix, the city name reported by AMap is matched by name, and the id
                // "73" city is used when no name matches.
                Location_City(loc.getCity());
                mProvinceTv.setText(currentProvinceBean.getName());
                mCityTv.setText(currentCityBean.getName());

                LinearLayoutManager manager = new LinearLayoutManager(SelectInstitutionsActivity.this);
                mStudyInstitutionsRecycleView.setLayoutManager(manager);
                adapter = new StudyInstitutionsAdapter(new ArrayList<UserTrain>());
                mStudyInstitutionsRecycleView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            UserTrain userTrain = (UserTrain) adapter.getItem(position);
                            if (TextUtils.equals(classname, "ChatStuActivity")) {
                                TrainTeamGroupListActivity_.intent(SelectInstitutionsActivity.this)
                                        .extra("trainId", userTrain.getId())
                                        .extra("trainName", userTrain.getName())
                                        .start();
                            }else if(TextUtils.equals(classname, "MainCompanyActivity")) {
                                getSharedPreferences("XDY", MODE_PRIVATE).edit().remove("train_follow_id").commit();
                                userTrain.setCityName(currentCityBean.getName());
                                AccountManager.getInstance().setUserTrain(userTrain);
                                CacheManager.getInstance().setUserTrain(userTrain);
                                MainCompanyActivity_.intent(SelectInstitutionsActivity.this).start();
                            }else {
                                getSharedPreferences("XDY", MODE_PRIVATE).edit().remove("train_follow_id").commit();
                                userTrain.setCityName(currentCityBean.getName());
                                AccountManager.getInstance().setUserTrain(userTrain);
                                CacheManager.getInstance().setUserTrain(userTrain);
                                finishChoice();
                            }
                    }
                });
                mStudyInstitutionsRecycleView.setAdapter(adapter);
                requestInstitutions();
            }
        });
        // Results arrive asynchronously; with single-shot mode off, the client keeps locating at
        // the interval set in getDefaultOption until onDestroy stops it.
        locationClient.startLocation();
    }
    /**
     * Scans the cities for the first one whose id is "114" and stops there; it sets no field and
     * returns nothing.
     */
    public void TIAO_PD() {
        outer:
        for (ProvinceModel.ProvinceBean getItem : mProvinceModel.getItems()) {
            for (ProvinceModel.ProvinceBean.CitysBean citys1 : getItem.getCitys()) {
                if (TextUtils.equals(String.valueOf(citys1.getId()), "114")) {
                    break outer;
                }
            }
        }
        new ArrayList<ProvinceModel.ProvinceBean.CitysBean>();
    }
    /**
     * Needs exact string equality between the asset's city name and the address, so any difference
     * in spelling or suffix sends the lookup to the "73" fallback.
     */
    public void Location_City(String address) {
        // Stays true until a name match is found, which tells the second pass whether it must run.
        boolean sd = true;
        outer:
        for (ProvinceModel.ProvinceBean bean : mProvinceModel.getItems()) {
            for (ProvinceModel.ProvinceBean.CitysBean cityBean : bean.getCitys()) {
                if (TextUtils.equals(String.valueOf(cityBean.getName()), address)) {
                    currentProvinceBean = bean;
                    currentCityBean = cityBean;
                    sd = false;
                    break outer;
                }
            }
        }
        if (sd) {
            fallback:
            for (ProvinceModel.ProvinceBean bean : mProvinceModel.getItems()) {
                for (ProvinceModel.ProvinceBean.CitysBean cityBean : bean.getCitys()) {
                    if (TextUtils.equals(String.valueOf(cityBean.getId()), "73")) {
                        currentProvinceBean = bean;
                        currentCityBean = cityBean;
                        break fallback;
                    }
                }
            }
        }
    }
    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption(){
        // High-accuracy mode without GPS priority, a 30000 ms network timeout and a 2000000 ms
        // interval (about 33 minutes). The address is requested because Location_City matches on
        // loc.getCity().
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // setLocationProtocol is static, so it applies to every AMap client in the process, not
        // only to this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }
    @Click(R.id.img)
    void img(View v) {
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        UserTrain userTrain;
        if (itemCount > 1) {
            userTrain = adapter.getItem(1);
        } else if (itemCount == 1) {
            userTrain = adapter.getItem(0);
        }else{
            return;
        }
        getSharedPreferences("XDY", MODE_PRIVATE).edit().remove("train_follow_id").commit();
        // Like the list branches, this stamps the current city's name before storing, then leaves
        // through finishChoice.
        userTrain.setCityName(currentCityBean.getName());
        AccountManager.getInstance().setUserTrain(userTrain);
        CacheManager.getInstance().setUserTrain(userTrain);
        finishChoice();
    }

    /**
     * Closes the screen on the chosen institution. After a student's log-in or registration no
     * screen is left behind it, so the student's home opens first.
     */
    private void finishChoice() {
        if (AccountManager.getInstance().getUserInfo() != null
                && !ActivityManager.getInstance().hasMainActivity(this)) {
            MainStudentActivity_.intent(this).start();
        }
        finish();
    }

    @Click({R.id.province_ll})
    void onProvinceClick(View v) {
        List<ProvinceModel.ProvinceBean> items = mProvinceModel.getItems();
        AppDialogControl.getInstance().showPickerDialog(this,
                items,
                new BottomPickerDialog.OnCommitListener<ProvinceModel.ProvinceBean>() {
                    @Override
                    public void onCommit(ProvinceModel.ProvinceBean item) {
                        String provinceName = item.getName();
                        mProvinceTv.setText(provinceName);
                        currentProvinceBean = item;
                        mCityTv.setText(null);
                        currentCityBean = item.getCitys().get(0);
                        mCityTv.setText(currentCityBean.getName());
                        // The province "青海省" swaps the city label, filter row and list out for the
                        // search panel; any other province restores them and hides both the search
                        // panel and the result panel.
                        if("青海省".equals(provinceName)){
                            mCityTv.setVisibility(View.GONE);
                            organization_ll.setVisibility(View.GONE);
                            mStudyInstitutionsRecycleView.setVisibility(View.GONE);
                            tag_ll.setVisibility(View.VISIBLE);
                        }else {
                            mCityTv.setVisibility(View.VISIBLE);
                            organization_ll.setVisibility(View.VISIBLE);
                            mStudyInstitutionsRecycleView.setVisibility(View.VISIBLE);
                            tag_ll.setVisibility(View.GONE);
                            introduce_ll.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Click({R.id.city_tv})
    void onCityClick(View v) {
        if (currentProvinceBean == null) {
            ToastUtils.showShort(R.string.hint_choice_province_first);
            return;
        }

        AppDialogControl.getInstance().showPickerDialog(this,
                currentProvinceBean.getCitys(),
                new BottomPickerDialog.OnCommitListener<ProvinceModel.ProvinceBean.CitysBean>() {
                    @Override
                    public void onCommit(ProvinceModel.ProvinceBean.CitysBean item) {
                        mCityTv.setText(item.getName());
                        currentCityBean = item;
                        // 请求调训机构
                        requestInstitutions();
                    }
                });

    }


    /**
     * Both ids must be set before posting, because the request sends them as strings, for example
     * province 5 and city 73 become "5" and "73".
     */
    void requestInstitutions() {
        if (currentProvinceBean == null) {
            return;
        }
        if (currentCityBean == null) {
            return;
        }
        ListTrainParams params = new ListTrainParams();
        params.setParams(String.valueOf(currentProvinceBean.getId()), String.valueOf(currentCityBean.getId()));
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<List<UserTrain>>() {
            @Override
            public boolean onError(BaseDataResponse<List<UserTrain>> response) {
                // Returns false and changes nothing here, so the list keeps whatever it showed
                // before.
                return false;
            }

            @Override
            public void onSuccess(BaseDataResponse<List<UserTrain>> response) {
                // Null data or a missing adapter leaves the list alone; otherwise setNewData
                // replaces every row rather than appending.
                if (response.data != null && adapter != null) {
                    adapter.setNewData(response.data);
                    hideKeyboard();
                }
            }
        });
    }

    /**
     * Uses the focused view's window token, so nothing is hidden when no view has focus.
     */
    private void hideKeyboard() {
        //隐藏虚拟键盘
        View view = getCurrentFocus();
        if (view != null) {
            //从系统服务中获取输入词的管理器
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            // 让软键盘隐藏掉
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //退出程序
    private long mExitTime;

    @Override
    public void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        UserTrain userTrain = AccountManager.getInstance().getUserTrain();
        if (userTrain == null) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                // 提示再按一次退出程序
                ToastUtils.showShort(R.string.hint_again_exit2);
                mExitTime = System.currentTimeMillis();
            } else {
                EApplication.getInstance().onLogout(OnLogoutListener.LogoutType.USER_PASSIVE);
            }
        } else {
            finish();
        }
    }


    /**
     * The Short tag becomes "1", "2" or "3" through string concatenation and is sent with the
     * typed text.
     */
    public void SelectInstitutions(Short tag, String tagName) {
        SelectInstitutionsParams params = new SelectInstitutionsParams();
        params.setParams(tag + "", tagName);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<UserTrain>() {
            @Override
            public void onSuccess(BaseDataResponse<UserTrain> response) {
                if (response.data != null) {
                    introduce_ll.setVisibility(View.VISIBLE);
                    userTrain = response.data;
                    name_tv.setText("机构名称:" + userTrain.getName());
                    contact_tv.setText("联系人:" + userTrain.Contact);
                    address_tv.setText("地址:" + userTrain.Address);
                    site_tv.setText("网址:" + userTrain.getSiteName());
                    telephone_tv.setText("联系方式:" + userTrain.getTelephone());
                    String cityId = userTrain.getCityId();
                    String provinceId = userTrain.getProvinceId();
                    // Province and city are matched by comparing string forms of their ids. The
                    // city is searched only inside the matched province, and the result is kept in
                    // the qh fields for confirmEnter.
                    for (ProvinceModel.ProvinceBean getItem : mProvinceModel.getItems()) {
                        if (String.valueOf(getItem.getId()).equals(provinceId)) {
                            qhProvinceBean = getItem;
                            break;
                        }
                    }
                    List<ProvinceModel.ProvinceBean.CitysBean> citys = qhProvinceBean.getCitys();
                    for (int i = 0; i < citys.size(); i++) {
                        ProvinceModel.ProvinceBean.CitysBean citysBean = citys.get(i);
                        if (String.valueOf(citysBean.getId()).equals(cityId)) {
                            qhCityBean = citysBean;
                            break;
                        }
                    }
                    hideInput();
                }
            }

            @Override
            public boolean onError(BaseDataResponse<UserTrain> response) {
                introduce_ll.setVisibility(View.GONE);
                Toast.makeText(SelectInstitutionsActivity.this, response.msg, Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    /**
     * Unlike hideKeyboard, this uses the decor view's token, so it works even when no view holds
     * focus.
     */
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) SelectInstitutionsActivity.this.getSystemService(SelectInstitutionsActivity.INPUT_METHOD_SERVICE);
        View view = SelectInstitutionsActivity.this.getWindow().peekDecorView();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 1 for domain, 2 for organization code and 3 for full name, matching the hints set in
     * onCheckedChanged.
     */
    private Short tag = 1;

    @Click({R.id.search_tv})
    void onSearchClick(View v) {
        String tagName = tag_et.getText().toString();
        // Only a completely empty field is refused; text made only of spaces is still sent to the
        // server.
        if ("".equals(tagName)) {
            Toast.makeText(SelectInstitutionsActivity.this, "输入不能为空", Toast.LENGTH_SHORT).show();
        } else {
            SelectInstitutions(tag, tagName);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id outside the three buttons leaves tag and the hint as they were.
        switch (checkedId) {
            case R.id.radio_button1:
                tag = 1;
                tag_et.setHint("域名");
                break;
            case R.id.radio_button2:
                tag = 2;
                tag_et.setHint("机构代码");
                break;
            case R.id.radio_button3:
                tag = 3;
                tag_et.setHint("机构全称");
                break;
        }

    }

    /**
     * Created only on the path with no stored institution, so it can be null at onDestroy.
     */
    private AMapLocationClient locationClient = null;

    @Override
    protected void onDestroy() {
        // Stops the updates and releases the client before the activity goes away, and nulls the
        // field so this runs at most once.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    @Click({R.id.confirm_enter_tv})
    void confirmEnter() {
        getSharedPreferences("XDY", MODE_PRIVATE).edit().remove("train_follow_id").commit();
        userTrain.setCityName(qhCityBean.getName());
        AccountManager.getInstance().setUserTrain(userTrain);
        CacheManager.getInstance().setUserTrain(userTrain);
        finishChoice();
    }
}
