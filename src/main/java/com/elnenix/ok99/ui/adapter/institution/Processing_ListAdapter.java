/*
 * Binds each Processing_ListBean join request to a row with the user name, request time, remark
 * and state, plus accept and reject buttons. The isAgree string picks the state label and whether
 * the buttons show. Clicks go to an OnSendClickback with type 0 for accept and 1 for reject. The
 * callback must be set before rows are bound, because listeners are attached only when it is
 * present.
 */
package com.elnenix.ok99.ui.adapter.institution;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.adapter.ListBaseAdapter;
import com.elnenix.ok99.ui.adapter.SuperViewHolder;
import com.elnenix.ok99.ui.bean.institution.Processing_ListBean;

public class Processing_ListAdapter extends ListBaseAdapter<Processing_ListBean> {
	private OnSendClickback mOnSendClickback;
	private Context context;
	
	public Processing_ListAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_processing_list;
	}

	@Override
	public void onBindItemHolder(SuperViewHolder holder, final int position) {
		Processing_ListBean item = mDataList.get(position);
		TextView text_name = holder.getView(R.id.text_name);
		TextView text_date = (TextView)holder.getView(R.id.text_date);
		TextView text_remarks = holder.getView(R.id.text_remarks);
		TextView text_process = holder.getView(R.id.text_process);
		TextView text_ok = (TextView) holder.getView(R.id.text_ok);
		TextView text_no = holder.getView(R.id.text_no);

		text_name.setText("用户名:"+item.getUserName());
		text_date.setText("申请时间:" + item.getRevTime());
		text_remarks.setText("备注:" + item.getJoinRemark());
		// Comparing from the literal side keeps a null isAgree from throwing; a null or unknown
		// value matches no branch.
		if ("0".equals(item.getIsAgree())) {
			text_process.setText("待处理");
			// recycled rows may have hidden the buttons
			text_ok.setVisibility(View.VISIBLE);
			text_no.setVisibility(View.VISIBLE);
		} else if ("1".equals(item.getIsAgree())) {
			text_process.setText("通过");
			// INVISIBLE hides the buttons but keeps their layout space.
			text_ok.setVisibility(View.INVISIBLE);
			text_no.setVisibility(View.INVISIBLE);
		} else if ("2".equals(item.getIsAgree())) {
			text_process.setText("不通过");
			text_ok.setVisibility(View.INVISIBLE);
			text_no.setVisibility(View.INVISIBLE);
		}
		// Checked at bind time, so rows bound before a callback is registered get no listeners
		// from this pass.
		if(mOnSendClickback != null){
			text_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reports type 0 and the position captured when the row was bound.
					mOnSendClickback.onSendClick(v,position,0);
				}
			});

			text_no.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnSendClickback.onSendClick(v,position,1);
				}
			});
		}

	}
	public void setSendOnClickback(OnSendClickback onSendClickback){
		this.mOnSendClickback = onSendClickback;
	}
	public interface OnSendClickback{
		void onSendClick(View view, int position, int type);
	}
}
