/*
 * Shows one company student per row with name, id code, mobile and email, type and certificate
 * number, plus an avatar. The avatar is loaded through ImageLoaderManager with a default image.
 */
package com.elnenix.ok99.ui.adapter.company;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.ImageLoaderManager;
import com.elnenix.ok99.ui.bean.company.Student_Bean;

import java.util.List;

public class Student_ListAdapter extends BaseQuickAdapter<Student_Bean,BaseViewHolder> {

    public Student_ListAdapter(List<Student_Bean> data) {
        super(R.layout.item_student_company_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Student_Bean item) {
        helper.setText(R.id.text_name,item.getName());
        helper.setText(R.id.tv_idcode,item.getIdCode());
        // Mobile and email share one text view, separated by two spaces.
        helper.setText(R.id.tv_email,item.getMobile()+"  "+item.getEmail());
        helper.setText(R.id.tv_typename,item.getTypeName());
        helper.setText(R.id.tv_certno,item.getCertNo());
        ImageView avator = helper.getView(R.id.avator_img);
        ImageLoaderManager.getInstance().displayImage(mContext,avator,item.getAvator(),R.drawable.image_bg_default);
        // Taps on the relieve and class buttons go to the adapter's child-click callback.
        helper.addOnClickListener(R.id.tv_relieve);
        helper.addOnClickListener(R.id.tv_class);

    }
}
