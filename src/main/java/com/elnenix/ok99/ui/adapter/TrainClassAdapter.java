/*
 * Shows a name and a checkbox for each training class. Check state is kept in a map keyed by
 * adapter position, so recycled rows show the right state.
 */
package com.elnenix.ok99.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.TrainClassBean;

import java.util.HashMap;
import java.util.Map;

//普通适配器
public class TrainClassAdapter extends ListBaseAdapter<TrainClassBean> {

    //创建map,记录每个item的checkbox是否有选中
    private Map<Integer, Boolean> map = new HashMap<>();

    public TrainClassAdapter(Context context) {
        super(context);
        initMap();
    }

    /**
     * override
     * <p>
     * define item layout file
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_train_class;
    }

    /**
     * 获取当前checkbox 集合
     */
    public Map<Integer, Boolean> getMap() {
        return map;
    }

    /**
     * The new listener is attached before setChecked. This stops the previous position's listener
     * from writing this row's state into the old key when a row is reused.
     */
    @Override public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TrainClassBean bean = mDataList.get(position);
        TextView textView1 = holder.getView(R.id.tv_item_recycler_refresh);
        textView1.setText(bean.getName());

        final CheckBox checkBox = holder.getView(R.id.cb_item_recycler_checkbox);
        checkBox.setTag(position);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //将位置和状态保存在map中
                map.put(position, isChecked);
            }
        });

        // A position that has never been seen defaults to unchecked. This keeps the Boolean from
        // being null when it is unboxed in setChecked.
        if (map.get(position) == null) {
            //如果map中没有保存当前位置信息，则放入map集合
            map.put(position, false);

        }
        //设置checkbox选中状态
        checkBox.setChecked(map.get(position));
    }

    //初始化map,在map中初始化每个item的位置和状态
    private void initMap() {
        // This uses whatever mDataList holds when the constructor runs. Positions added later are
        // filled in lazily by onBindItemHolder.
        for (int i = 0; i < mDataList.size(); i++) {
            map.put(i, false);
        }
    }
}
