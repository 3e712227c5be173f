/*
 * Runs the home screen of a training institution: on each resume it resolves which institution to
 * show and fires five independent HTTP posts (banner images, notice titles, a recommended course,
 * institution details, and a per-user record), each of whose callbacks fills its own views. Four
 * of those requests pick the institution id the same way, from a saved follow id, then the cached
 * account's institution, then an empty string. Account and cache managers hold the current user
 * and institution, and the details callback writes the fresh institution back into both. A shown
 * flag set in onResume and cleared in onPause decides whether the banner may auto-roll.
 */
package com.elnenix.ok99.ui.activity.company;

import android.content.Context;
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
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.UpdateManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.GetStuBackLogParams;
import com.elnenix.ok99.module.http.params.Train_FollowParams;
import com.elnenix.ok99.module.http.params.company.Company_Info_Params;
import com.elnenix.ok99.module.http.params.company.Home_Company_Params;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.activity.user.SelectInstitutionsActivity_;
import com.elnenix.ok99.ui.bean.Banner_Main;
import com.elnenix.ok99.ui.bean.Recommend_Bean;
import com.elnenix.ok99.ui.bean.UserBackLog;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.UserTrain;
import com.elnenix.ok99.ui.bean.bin.SYBannerData;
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

@EActivity(R.layout.main_company)
public class MainCompanyActivity extends BaseDrawerActivity {
    private static final String TAG = "MainCompanyActivity";
    @ViewById(R.id.tv_main_locate)
    public TextView mMainUserLocate;//用户定位

    UserInfo userInfo;

	@ViewById(R.id.decimal_fee)
	public TextView decimal_fee;//机构报名的费用

	@ViewById(R.id.signcount)
	public TextView signcount;//报名人数

	public String[] XT_ID;

	@ViewById(R.id.auto)
	public AutoRollLayout auto;//广告栏

	@ViewById(R.id.linear_newest)
	public LinearLayout linear_newest;
	@ViewById(R.id.tsv)
	public TextSwitchView tsv;

	@ViewById(R.id.linear_tsv)
	public LinearLayout linear_tsv;

	@ViewById(R.id.main_image)
	public ImageView main_image;

	@ViewById(R.id.text_name)
	public TextView text_name;

	@ViewById(R.id.tv_follow)
	public TextView tv_follow;

	@ViewById(R.id.stuloginremark)
	public TextView stuloginremark;

	@ViewById(R.id.text_stuloginremark)
	public TextView text_stuloginremark;

	@ViewById(R.id.linear_stuloginremark_bt)
	public LinearLayout linear_stuloginremark_bt;

	@ViewById(R.id.linear_stuloginremark)
	public LinearLayout linear_stuloginremark;

	@ViewById(R.id.mechanism)
	public TextView mechanism;//地址
	@ViewById(R.id.contact)
	public TextView contact;//联系人
	@ViewById(R.id.telephone)
	public TextView telephone;//电话号码


	@ViewById(R.id.layout_chat_)
	public LinearLayout layout_chat_;

	@ViewById(R.id.communication)
	public LinearLayout communication;

	@ViewById(R.id.text_more)
	public TextView text_more;

	@ViewById(R.id.text_title)
	public TextView text_title;

	private List<Notice_Main> notice_mains;

	private List<Banner_Main> banner_mains;

	private List<Recommend_Bean> recommend_bean;


	/**
	 * Runs once after the annotated views are bound, so it fires on creation and not on every
	 * return to the screen the way onResume's requests do.
	 */
	@AfterViews
	void initViewData() {
		new UpdateManager(this).checkApkVersion();
	}

    /**
     * Fills the city label from cached data first, so something is shown before the network
     * replies. A logged-in user with no institution is sent to the selection screen; otherwise the
     * per-user record is fetched. The four institution requests and the auto-roll update run in
     * both cases.
     */
    @Override
    protected void onResume() {
        super.onResume();

		setUserViewInfo();

        if(AccountManager.getInstance().getUserInfo() != null && AccountManager.getInstance().getUserTrain() == null) {
        	SelectInstitutionsActivity_.intent(this).start();
        } else {
			requestVersionInfo();
		}



        HomePage();
        Notice();
		Recommend();
		Train_Info_Get();

		shown = true;

		startOrStopAutoRoll();
    }

	/**
	 * Set true in onResume and false in onPause; startOrStopAutoRoll reads it, so the banner only
	 * rolls while the screen is in the foreground.
	 */
	boolean shown = false;
	@Override
	public void onPause() {
		super.onPause();
		shown = false;

		startOrStopAutoRoll();
	}

	/**
	 * Must run after shown is updated in both lifecycle methods, since it only copies the flag
	 * into the banner.
	 */
	private void startOrStopAutoRoll() {
		if (shown) {
			auto.setAllowAutoRoll(true);
		} else {
			auto.setAllowAutoRoll(false);
		}
	}

	//在会话中跳转之会话列表
	@Click(R.id.layout_chat_)
	void onLayoutChatClick(View view){
		ChatStuCompany_.intent(this).start();
	}
	//交流页面
	@Click(R.id.communication)
	void CommuniCationChatClick(View view){
		Communication_List_Company_.intent(this).start();
	}

	@Click(R.id.linear_millerval)
	void My_Core_Click(View view){
		My_Core_CompanyActivity_.intent(this).start();
	}

    /**
     * The city always comes from the cached institution. With no user, or a user with no
     * institution, the label is cleared rather than left showing stale text.
     */
    void setUserViewInfo() {

		userInfo = AccountManager.getInstance().getUserInfo();

		if (userInfo != null) {
			UserTrain userTrain = AccountManager.getInstance().getUserTrain();
			if (userTrain != null) {
				mMainUserLocate.setText(userTrain.getCityName());
			}else{
				//userTrain没数据则置空，不要置userInfo的地址
				mMainUserLocate.setText("");
			}
		} else {
			mMainUserLocate.setText("");
		}
    }

	//跳转到机构选择界面
	@Click(R.id.tv_main_locate)
	void onLocateClick(View view){
		SelectInstitutionsActivity_.intent(this).start();

	}

	/**
	 * The loading dialog opened here is dismissed in both onSuccess and onError, so every reply
	 * closes it.
	 */
	public void Train_Info_Get(){
		LoadDialogControl.getInstance().showLoadDialog(MainCompanyActivity.this, R.string.hint_load);

		SharedPreferences sp = getSharedPreferences("XDY", Context.MODE_PRIVATE);
		String train_follow_id = sp.getString("train_follow_id", "");
		UserTrain userTrain = AccountManager.getInstance().getUserTrain();
		String traid;
		// Id resolution, also used by Recommend, Notice and HomePage: a non-empty saved follow id
		// wins; otherwise the cached institution's id; otherwise the empty saved value. For
		// example, saved "" with cached id "42" sends "42", while saved "7" sends "7" whatever is
		// cached.
		if (TextUtils.isEmpty(train_follow_id)) {
			if(userTrain!=null){
				traid = userTrain.getId();
			}else{
				traid = train_follow_id;
			}
		}else{
			traid = train_follow_id;
		}

		final Company_Info_Params params = new Company_Info_Params();
		params.setParams(traid);

		HttpManager.getInstance().requestPost(this, Config.BASE_URL4, params, new OnHttpCallback<UserTrain>() {
			@Override
			public void onSuccess(BaseDataResponse<UserTrain> response) {
				if(response.data!= null){
					UserTrain userTrain = response.data;

					//声明一个新的StringBuilder对象，用于保存文本内容
					InputStreamReader inputReader = null;
					BufferedReader bufReader = null;
					StringBuilder builder;
					// Reads the bundled city.json into one string and looks up the city whose "id"
					// equals the institution's city id. A match overwrites the label set by
					// setUserViewInfo. An I/O or JSON error is only printed, leaving the earlier
					// label in place.
					try {
						//获取assets资源管理器
						AssetManager assetManager = getAssets();
						//通过管理器打开文件并读取
						inputReader = new InputStreamReader(
								assetManager.open("city.json"), "UTF-8");
						bufReader = new BufferedReader(inputReader);
						String line = "";
						builder = new StringBuilder();
						while ((line = bufReader.readLine()) != null) {
							builder.append(line);
						}

						bufReader.close();
						inputReader.close();

						JSONObject json_obj = new JSONObject(builder.toString()); //首先获取总的大JsonObject
						JSONArray arr = json_obj.getJSONArray("items"); // 直接获取 json Array
						for(int i=0;i<arr.length();i++){
							JSONObject obj = arr.getJSONObject(i);
							// Every item is compared with no early exit, so if several ids
							// matched, the last name would be the one left on screen.
							if(userTrain.getCityId().equals(obj.optString("id"))){
								mMainUserLocate.setText(obj.optString("name"));

							}
						}

					} catch (IOException e) {
						e.printStackTrace();
					} catch (JSONException e) {
						e.printStackTrace();
					}


					// Stores the fresh institution in both managers. Later calls such as
					// Train_Follow and setUserViewInfo read it back through AccountManager.
					AccountManager.getInstance().setUserTrain(userTrain);
					CacheManager.getInstance().setUserTrain(userTrain);

					UserTrain train = response.data;
					mechanism.setText(train.getAddress());
					contact.setText(train.getContact());
					telephone.setText(train.getTelephone());
					text_title.setText(train.getName());
					String Intro = train.getIntro();

					// Matches self-closing img tags only, such as <img src="a.png" />. Each match
					// is removed from the text before Html.fromHtml renders it, so images never
					// reach the TextView.
					String Rexp = "<img\\s[^>]+/>";
					Pattern p = Pattern.compile(Rexp);
					// Appending "" turns a null intro into the literal "null", so the matcher
					// always gets a string. The null itself is then caught by isEmpty, which hides
					// the view.
					Matcher m = p.matcher(Intro+"");
					while(m.find()){
						String oneImg = m.group();
						// Adding 5 skips the five characters src=" so the substring starts at the
						// URL. With src="x.png" />, the cut gives x.png" /> and cutting at the
						// next quote leaves x.png.
						int beginIndex =oneImg.indexOf("src=") + 5;
						String orderimg = oneImg.substring(beginIndex);
						int endIndex = orderimg.indexOf("\"");
						orderimg = endIndex >= 0 ? orderimg.substring(0,endIndex) : orderimg;

						Intro = Intro.replace(oneImg,"");
					}
					if(isEmpty(Intro)){
						stuloginremark.setVisibility(View.GONE);
					}else{
						stuloginremark.setVisibility(View.VISIBLE);
					}
					stuloginremark.setText(Html.fromHtml(Intro == null ? "" : Intro));

					// Handled the same way as the intro, except that an empty result hides both
					// the button row and the remark container.
					String StuloginRemark = train.getStuLoginRemark();
					Pattern p1 = Pattern.compile(Rexp);
					Matcher m1 = p1.matcher(StuloginRemark+"");
					while(m1.find()){
						String oneImg = m1.group();
						int beginIndex =oneImg.indexOf("src=") + 5;
						String orderimg = oneImg.substring(beginIndex);
						int endIndex = orderimg.indexOf("\"");
						orderimg = endIndex >= 0 ? orderimg.substring(0,endIndex) : orderimg;
						StuloginRemark = StuloginRemark.replace(oneImg,"");
					}
					if(isEmpty(StuloginRemark)){
						linear_stuloginremark_bt.setVisibility(View.GONE);
						linear_stuloginremark.setVisibility(View.GONE);
					}else{
						linear_stuloginremark_bt.setVisibility(View.VISIBLE);
						linear_stuloginremark.setVisibility(View.VISIBLE);
					}
					text_stuloginremark.setText(Html.fromHtml(StuloginRemark + ""));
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

	//退出程序
	private long mExitTime;
	/**
	 * A first press, or one more than 2000 ms after the last, only shows a hint and records the
	 * time in mExitTime. A second press within 2000 ms sends the user to the launcher instead of
	 * finishing this activity. For example, presses at t and t+1500 leave the app, while presses
	 * at t and t+2500 show the hint twice.
	 */
	@Override
	public void onBackPressed()
	{
		if ((System.currentTimeMillis() - mExitTime) > 2000) {
			ToastUtils.showShort(R.string.hint_again_exit);
			mExitTime = System.currentTimeMillis();
		} else {

			Intent i = new Intent(Intent.ACTION_MAIN);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addCategory(Intent.CATEGORY_HOME);
			startActivity(i);

		}
	}

	//关注机构
	public void Train_Follow(){
		String traid;

		UserTrain userTrain = AccountManager.getInstance().getUserTrain();
		if(userTrain!=null){
			traid = userTrain.getId();
		}else{
			traid = "";
		}
		String userName = AccountManager.getInstance().getUserName();
		String userType = AccountManager.getInstance().getUserType()+"";

		final Train_FollowParams params = new Train_FollowParams();
		params.setParams(userName,userType,traid,"1");

		HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<List<Recommend_Bean>>() {
			@Override
			public void onSuccess(BaseDataResponse<List<Recommend_Bean>> response) {

				Toast toast = Toast.makeText(getApplicationContext(), "关注成功", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}

			// Any error reply shows the already-followed message, whatever the actual cause.
			@Override
			public boolean onError(BaseDataResponse<List<Recommend_Bean>> response) {
				Toast toast = Toast.makeText(getApplicationContext(), "您已关注了此办学机构", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return true;
			}
		});
	}


	//机构最新推荐
	public void Recommend(){
		String traid;
		SharedPreferences sp = getSharedPreferences("XDY", Context.MODE_PRIVATE);
		String train_follow_id = sp.getString("train_follow_id", "");
		UserTrain userTrain = AccountManager.getInstance().getUserTrain();
		if (TextUtils.isEmpty(train_follow_id)) {
			if(userTrain!=null){
				traid = userTrain.getId();
			}else{
				traid = train_follow_id;
			}
		}else{
			traid = train_follow_id;
		}

		final Home_Company_Params params = new Home_Company_Params();
		params.setParams(traid,"2");

		HttpManager.getInstance().requestPost(this, Config.BASE_URL4, params, new OnHttpCallback<List<Recommend_Bean>>() {
			@Override
			public void onSuccess(BaseDataResponse<List<Recommend_Bean>> response) {
				if(response.data!= null) {
					if(recommend_bean!=null){
						recommend_bean = new ArrayList<Recommend_Bean>();
					}
					recommend_bean = response.data;

					// All items write into the same single set of views, so the last item in the
					// list is the one left displayed.
					for(Recommend_Bean recommend:recommend_bean){
						Glide.with(MainCompanyActivity.this).load(recommend.getViewIco())
								.centerCrop()
								.into(main_image);
						text_name.setText(recommend.getName());
						decimal_fee.setText("￥"+recommend.getFee()+"("+recommend.getTrainHours()+"学时)");
						signcount.setText(recommend.getSignCount()+"人报名");
					}

					// An empty list hides the section; a null data field skips this whole block
					// and leaves the section as it was.
					if(isEmpty(recommend_bean)){
						linear_newest.setVisibility(View.GONE);
					}else{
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
	//机构最新动态
	public void Notice(){
		String traid;
		SharedPreferences sp = getSharedPreferences("XDY", Context.MODE_PRIVATE);
		String train_follow_id = sp.getString("train_follow_id", "");
		UserTrain userTrain = AccountManager.getInstance().getUserTrain();
		if (TextUtils.isEmpty(train_follow_id)) {
			if(userTrain!=null){
				traid = userTrain.getId();
			}else{
				traid = train_follow_id;
			}
		}else{
			traid = train_follow_id;
		}

		final Home_Company_Params params = new Home_Company_Params();
		params.setParams(traid,"3");

		HttpManager.getInstance().requestPost(this, Config.BASE_URL4, params, new OnHttpCallback<List<Notice_Main>>() {
			@Override
			public void onSuccess(BaseDataResponse<List<Notice_Main>> response) {
				if(response.data!= null) {
					if(notice_mains!=null){
						notice_mains = new ArrayList<Notice_Main>();
					}
					notice_mains = response.data;
					// XT_TITLE and XT_ID are parallel arrays of the list's size, filled at the
					// same index. Title i and id i therefore describe the same notice, and XT_ID
					// is replaced on every successful reply.
					String[] XT_TITLE = new String[response.data.size()];
					XT_ID = new String[response.data.size()];
					int i=0;
					for(Notice_Main notice:notice_mains){
						XT_TITLE[i] = notice.getTitle();
						XT_ID[i]=notice.getId()+"";
						i++;
					}

					// An empty list gives zero-length arrays, which isEmpty reports as empty, so
					// the ticker is hidden. Otherwise the titles are loaded and 5000 is passed as
					// the still time.
					if(isEmpty(XT_TITLE)){
						linear_tsv.setVisibility(View.GONE);
					}else{
						linear_tsv.setVisibility(View.VISIBLE);
						tsv.setResources(XT_TITLE);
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
	 * Returns true for null, a string that is blank after trim, a zero-length array of any element
	 * type, or an empty Collection or Map. Anything else is non-empty, so a one-element array
	 * holding null counts as non-empty.
	 */
	public static boolean isEmpty(Object arg) {
		if (arg == null) {
			return true;
		}

		if (arg instanceof String && arg.toString().trim().length() == 0) {
			return true;
		}

		if (arg.getClass().isArray() && Array.getLength(arg) == 0) {
			return true;
		}

		if (arg instanceof Collection && ((Collection)arg).isEmpty()){
			return true;
		}

		if (arg instanceof Map && ((Map)arg).isEmpty()) {
			return true;
		}

		return false;
	}

	//机构首页banner
	public void HomePage(){
		String traid;
		SharedPreferences sp = getSharedPreferences("XDY", Context.MODE_PRIVATE);
		String train_follow_id = sp.getString("train_follow_id", "");
		UserTrain userTrain = AccountManager.getInstance().getUserTrain();
		if (TextUtils.isEmpty(train_follow_id)) {
			if(userTrain!=null){
				traid = userTrain.getId();
			}else{
				traid = train_follow_id;
			}
		}else{
			traid = train_follow_id;
		}

		final Home_Company_Params params = new Home_Company_Params();
		params.setParams(traid,"1");

		HttpManager.getInstance().requestPost(this, Config.BASE_URL4, params, new OnHttpCallback<List<Banner_Main>>() {
			@Override
			public void onSuccess(BaseDataResponse<List<Banner_Main>> response) {
				if(response.data!= null) {
					try {
						if(banner_mains!=null){
							banner_mains = new ArrayList<Banner_Main>();
						}
						// Rebuilds the data as a JSON object of the form
						// android_topimage_ary:[{imgurl:...}, ...] so that JsonTool can map it
						// onto SYBannerData. The banner therefore only receives the image URL of
						// each entry.
						JSONArray jsonArray = new JSONArray();
						banner_mains = response.data;
						for(Banner_Main main:banner_mains){
							JSONObject object = new JSONObject();
							object.put("imgurl",main.getImageUrl());
							jsonArray.put(object);
						}

						// Visibility is chosen before the items are handed over, so even an empty
						// list is still passed to setItems while the view is hidden.
						if(isEmpty(banner_mains)){
							auto.setVisibility(View.GONE);
						}else{
							auto.setVisibility(View.VISIBLE);
						}


						JSONObject jsonObject = new JSONObject();
						jsonObject.put("android_topimage_ary",jsonArray);

						SYBannerData mBanner_Data = (SYBannerData) JsonTool.getInstance().handle(jsonObject, SYBannerData.class);
						auto.setItems(mBanner_Data.android_topimage_ary);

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

	/**
	 * Posts the logged-in user name and expects a UserBackLog. On data, it updates the drawer's
	 * class line from getOnline and caches the record in both managers.
	 */
	public void requestVersionInfo() {
		String loginId = AccountManager.getInstance().getUserName();
		GetStuBackLogParams params = new GetStuBackLogParams();
		params.setParams(loginId);
		HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<UserBackLog>() {
			@Override
			public void onSuccess(BaseDataResponse<UserBackLog> response) {
				if (response.data != null) {
					UserBackLog versionInfo = response.data;
					//更新该学员所属班级
					if(mDrawerUserClass!=null){
						mDrawerUserClass.setText(getString(R.string.user_info_class, versionInfo.getOnline()));
					}
					AccountManager.getInstance().setUserBackLog(versionInfo);
					CacheManager.getInstance().setUserBackLog(versionInfo);
				}
			}

			@Override
			public boolean onError(BaseDataResponse<UserBackLog> response) {
				// Errors are swallowed silently: returning true with no other action leaves the
				// drawer and the cached record unchanged.
				return true;
			}
		});
	}

}
