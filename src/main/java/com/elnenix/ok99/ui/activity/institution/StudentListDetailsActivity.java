/*
 * Shows one student's details from the StudentListBean passed in the launching intent under the
 * key "StudentListBean". Once the views are bound, initViewData copies each bean field into its
 * TextView. Along the way it turns the three validation flags into yes/no strings, looks up the
 * city name by id in the sheng.json asset, loads the avatar with Picasso, and maps the numeric
 * degree onto the degree string array.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.text.TextUtils;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.institution.StudentListBean;
import com.elnenix.ok99.ui.model.ProvinceModel;
import com.elnenix.ok99.ui.view.CircleImageView;
import com.elnenix.ok99.utils.AssetsUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_student_list_details)
public class StudentListDetailsActivity extends BaseDrawerActivity {

    /**
     * Read from the intent at the start of initViewData; every value shown below comes from this
     * bean.
     */
    StudentListBean studentListBean;

    @ViewById(R.id.civ_student_avatar)
    CircleImageView civ_avatar;
    @ViewById(R.id.tv_student_name)
    TextView tv_name;
    @ViewById(R.id.tv_student_realname)
    TextView tv_realname;
    @ViewById(R.id.tv_student_sex)
    TextView tv_sex;
    @ViewById(R.id.tv_student_birthday)
    TextView tv_birthday;
    @ViewById(R.id.tv_student_idcode)
    TextView tv_idcode;
    @ViewById(R.id.tv_student_mobile)
    TextView tv_mobile;
    @ViewById(R.id.tv_student_is_validate_mobile)
    TextView tv_is_validate_mobile;
    @ViewById(R.id.tv_student_email)
    TextView tv_email;
    @ViewById(R.id.tv_student_is_validate_mail)
    TextView tv_is_validate_mail;
    @ViewById(R.id.tv_student_regtime)
    TextView tv_regtime;
    @ViewById(R.id.tv_student_company)
    TextView tv_company;
    @ViewById(R.id.tv_student_drgee)
    TextView tv_drgee;
    @ViewById(R.id.tv_student_my_phone)
    TextView tv_my_phone;
    @ViewById(R.id.tv_student_is_validate_my_phone)
    TextView tv_is_validate_my_phone;
    @ViewById(R.id.tv_student_qq)
    TextView tv_qq;
    @ViewById(R.id.tv_student_address)
    TextView tv_address;
    @ViewById(R.id.tv_student_city)
    TextView tv_city;
    @ViewById(R.id.tv_student_postcode)
    TextView tv_postcode;
    @ViewById(R.id.tv_student_title)
    TextView tv_title;
    @ViewById(R.id.tv_student_position)
    TextView tv_position;
    @ViewById(R.id.tv_student_signclscount)
    TextView tv_signclscount;

    @AfterViews
    void initViewData() {
        // The extra must be a StudentListBean stored under exactly this key, because the cast and
        // every getter below depend on it.
        studentListBean = (StudentListBean) getIntent().getSerializableExtra("StudentListBean");
        // Account name and real name are each shown as a localized label, a colon and then the
        // value.
        tv_name.setText(getString(R.string.user_info_base_account) + ":" + studentListBean.getName());//用户名
        tv_realname.setText(getString(R.string.user_info_auth_real_name) + ":" + studentListBean.getRealName());//真实姓名
        tv_sex.setText(studentListBean.getSex());//性别
        tv_birthday.setText(studentListBean.getBirthday());//生日
        tv_idcode.setText(studentListBean.getIdCode());//身份证
        tv_mobile.setText(studentListBean.getMobile());//手机电话
        // The three isIsValidate flags are shown as the localized yes or no string rather than as
        // true or false.
        tv_is_validate_mobile.setText(studentListBean.isIsValidateMobile() ? getString(R.string.yes) : getString(R.string.no));//是否验证手机
        tv_email.setText(studentListBean.getEmail());//邮箱
        tv_is_validate_mail.setText(studentListBean.isIsValidateMail() ? getString(R.string.yes) : getString(R.string.no));//是否验证邮箱
        tv_regtime.setText(studentListBean.getRegTime());//注册时间
        tv_company.setText(studentListBean.getCompany());//公司
        tv_my_phone.setText(studentListBean.getMyPhone());//固定电话
        tv_is_validate_my_phone.setText(studentListBean.isIsValidateMyPhone() ? getString(R.string.yes) : getString(R.string.no));//是否验证固定电话
        tv_qq.setText(studentListBean.getQQ());//QQ
        tv_address.setText(studentListBean.getAddress());//地址
        // The city's name is looked up by its id in the province data.
        for (ProvinceModel.ProvinceBean province : AssetsUtils.getBean(this, "sheng.json", ProvinceModel.class).getItems()) {
            // Every province and city is scanned with no early exit. If several cities share the
            // id, the last one wins; if none matches, tv_city keeps its text from the layout.
            for (ProvinceModel.ProvinceBean.CitysBean city : province.getCitys()) {
                if (city.getId() == studentListBean.getCityId()) {
                    tv_city.setText(city.getName());//城市
                }
            }
        }
        // The load is skipped for a null or empty avatar URL, so the image stays as the layout set
        // it. The placeholder icon is shown while a load is in progress.
        if (!TextUtils.isEmpty(studentListBean.getAvatar())) {
            Picasso.with(this)
                    .load(studentListBean.getAvatar())
                    .placeholder(R.drawable.icon_user)
                    .into(civ_avatar);//加载头像
        }
        tv_postcode.setText(studentListBean.getPostCode());//邮政编码
        tv_title.setText(studentListBean.getTitle());//头衔
        tv_position.setText(studentListBean.getPosition());//职位
        // The count goes through String.valueOf because an int passed straight to setText would be
        // read as a string resource id.
        tv_signclscount.setText(String.valueOf(studentListBean.getSignClsCount()));//上课数量
        String[] arr = getResources().getStringArray(R.array.degree);
        // Degree codes 1 to 8 map onto arr[0] to arr[7]; for example, code 3 shows arr[2]. Any
        // other code, 0 included, leaves tv_drgee as the layout set it.
        if (studentListBean.getDrgee() > 0 && studentListBean.getDrgee() < 9) {
            tv_drgee.setText(arr[studentListBean.getDrgee() - 1]);//学历
        }
    }
}
