/*
 * Binds each StuVideoListBean from the adapter's mDataList to one item_stu_video_list row. The row
 * shows the avatar, name, ID code, company, sign time and class name, a label for the audit status
 * code, and one of two layouts chosen by the face flag. Six text views in the row act as links.
 * When a callback is registered, a tap on any of them calls it with the view, the row position and
 * a type code that tells the caller which link was tapped. The listeners are attached only while a
 * row is being bound.
 */
package com.elnenix.ok99.ui.adapter.institution;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.adapter.ListBaseAdapter;
import com.elnenix.ok99.ui.adapter.SuperViewHolder;
import com.elnenix.ok99.ui.bean.StuVideoListBean;

public class StuVideoAdapter extends ListBaseAdapter<StuVideoListBean> {
    /**
     * Kept so Picasso loads can be started with it while rows are bound.
     */
    private Context context;

    public StuVideoAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_stu_video_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Row data is read from mDataList, inherited from ListBaseAdapter, so position must be a
        // valid index into it.
        final StuVideoListBean item = mDataList.get(position);
        ImageView headImg= holder.getView(R.id.ci_avatar_img);
        TextView realname=holder.getView(R.id.tv_name);
        TextView idcode=holder.getView(R.id.tv_study_idcode);//身份证号码
        TextView company=holder.getView(R.id.tv_study_company);//所属单位
        TextView signtime=holder.getView(R.id.tv_study_signtime);
        TextView classname=holder.getView(R.id.tv_study_classname);//培训班名称
        TextView ckstatus=holder.getView(R.id.tv_study_ckstatus);//审核状态

        TextView tvstudy=holder.getView(R.id.tv_stu_study_list);//学习内容
        TextView tvexam=holder.getView(R.id.tv_stu_exam_list);//考试内容
        TextView tv_video = holder.getView(R.id.tv_stu_video_list);//视频
        TextView tvWAuditRecord = holder.getView(R.id.tv_w_audit_record);//网上审核
        TextView tvAttendanceRecord = holder.getView(R.id.tv_attendance_record);//考勤记录
        TextView tvMAuditRecord = holder.getView(R.id.tv_m_audit_record);//人脸审核

        LinearLayout llw=holder.getView(R.id.ll_face_w);
        LinearLayout llm=holder.getView(R.id.ll_face_m);

        // Picasso shows icon_user in headImg until the avatar URL has loaded.
        Picasso.with(context).load(item.getAvator()).placeholder(R.drawable.icon_user).into(headImg);
        realname.setText(item.getRealName());
        idcode.setText(item.getIdCode());
        signtime.setText(item.getSignTime());//签到时间
        company.setText(item.getCompany());//公司名称
        classname.setText(item.getClassName());//班级

        //0：未申请，1：审核中，2：不合格，3：合格
        if(item.getCkStatus()==-1){
            ckstatus.setText("全部");
        }else if (item.getCkStatus() ==0){
            ckstatus.setText("未申请");
        }else if (item.getCkStatus() == 1){
            ckstatus.setText("审核中");
        }else if (item.getCkStatus() ==2){
            ckstatus.setText("不合格");
        }else if(item.getCkStatus() == 3){
            ckstatus.setText("合格");
        }

        //1： 人脸审核 0：网络审核
        if(item.getIsFace()==1){//人脸识别
            llw.setVisibility(View.GONE);
            llm.setVisibility(View.VISIBLE);
        }else{//网络审核
            llw.setVisibility(View.VISIBLE);
            llm.setVisibility(View.GONE);
        }

        // This check runs at bind time, so rows bound while no callback was set get no listeners
        // until they are bound again.
        if (mOnSendClickback!=null){

            tvstudy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type codes follow the order the views were looked up: 0 tv_stu_study_list, 1
                    // tv_stu_exam_list, 2 tv_stu_video_list, 3 tv_w_audit_record, 4
                    // tv_attendance_record, 5 tv_m_audit_record. The position is the one this row
                    // was bound with.
                    mOnSendClickback.onSendClick(v, position, 0);
                }
            });
            tvexam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  mOnSendClickback.onSendClick(v, position, 1);
                }
            });
            tv_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnSendClickback.onSendClick(v, position, 2);
                }
            });
            tvWAuditRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnSendClickback.onSendClick(v, position, 3);
                }
            });
            tvAttendanceRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnSendClickback.onSendClick(v, position, 4);
                }
            });
            tvMAuditRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnSendClickback.onSendClick(v, position, 5);
                }
            });

        }

    }

    /**
     * Receives taps on a row's links; type is the code 0 to 5 naming which view was tapped.
     */
    public interface OnSendClickback {
        void onSendClick(View view, int position, int type);
    }

    private OnSendClickback mOnSendClickback;

    /**
     * The attached listeners read this field when tapped, so a replacement callback also takes
     * effect for rows already bound with listeners.
     */
    public void setSendOnClickback(OnSendClickback mOnSendClickback) {
        this.mOnSendClickback = mOnSendClickback;
    }
}
