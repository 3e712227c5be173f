/*
 * Binds each followed training's name, site and date time into a row.
 */
package com.elnenix.ok99.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.Train_FollowBean;

import java.util.List;

public class Train_Follow_Adapter extends BaseQuickAdapter<Train_FollowBean,BaseViewHolder> {
    public Train_Follow_Adapter(List<Train_FollowBean> data) {
        super(R.layout.item_train_follow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Train_FollowBean item) {
        // Taps on no_tv are reported through the adapter's child-click callback rather than the
        // row click.
        helper.addOnClickListener(R.id.no_tv);
        helper.setText(R.id.class_name_tv,item.getTrainName());
        helper.setText(R.id.web_tv,item.getSiteName());
        helper.setText(R.id.time_tv,item.getDateTime());

    }
}
