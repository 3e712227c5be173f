/*
 * Binds each StudentListBean to an item_student_list row showing avatar, a combined name line, ID
 * code, birthday, company and a count, with no click handling.
 */
package com.elnenix.ok99.ui.adapter.institution;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.adapter.ListBaseAdapter;
import com.elnenix.ok99.ui.adapter.SuperViewHolder;
import com.elnenix.ok99.ui.bean.institution.StudentListBean;

public class StudentListAdapter extends ListBaseAdapter<StudentListBean> {
    private Context context;

    public StudentListAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_student_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        StudentListBean item = mDataList.get(position);
        ImageView headImg= (ImageView) holder.getView(R.id.civ_avatar_img);
        TextView realName=(TextView) holder.getView(R.id.tv_realname);
        TextView idCode=(TextView) holder.getView(R.id.tv_idcode);//身份证
        TextView date=(TextView) holder.getView(R.id.tv_date);
        TextView company=(TextView) holder.getView(R.id.tv_company);//所属单位
        TextView signclscount=(TextView) holder.getView(R.id.tv_signclscount);//在读篇数

        // Builds "realName(name sex)"; for example, real name A, name B and sex C give "A(B C)".
        realName.setText(item.getRealName()+"("+item.getName()+" "+item.getSex()+")");
        idCode.setText("身份证:"+item.getIdCode());

        date.setText(item.getBirthday());
        company.setText(item.getCompany());
        // Appending "" turns the count into text. TextView.setText given a bare int would look it
        // up as a string resource id instead.
        signclscount.setText(item.getSignClsCount()+"");//在读篇数

        // An empty or null avatar skips Picasso. cancelRequest stops a load started earlier into
        // this same ImageView from later replacing the default icon.
        if (!TextUtils.isEmpty(item.getAvatar()))
            Picasso.with(context).load(item.getAvatar()).placeholder(R.drawable.icon_user).into(headImg);
        else {
            Picasso.with(context).cancelRequest(headImg);
            headImg.setImageResource(R.drawable.icon_user);
        }
    }


}
