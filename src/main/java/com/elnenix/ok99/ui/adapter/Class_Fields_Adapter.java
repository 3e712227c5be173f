/*
 * Gives each Class_Fields_Bean row a Spinner whose entries come from splitting the item's choose
 * string on commas. On every selection it reads two counters from the XDY shared preferences. When
 * the first counter is 0, it copies the item's id and whole choose string into the two public
 * 50-slot arrays and appends them to spinner_string, state shared across all rows.
 */
package com.elnenix.ok99.ui.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.bean.Class_Fields_Bean;

import java.util.List;

public class Class_Fields_Adapter extends BaseQuickAdapter<Class_Fields_Bean, BaseViewHolder> {

    public String[] str_list01 = new String[50];
    public String[] str_list02 = new String[50];
    protected  String spinner_string ;

    public Class_Fields_Adapter(List<Class_Fields_Bean> list) {
        super(R.layout.item_class_fieids, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Class_Fields_Bean item) {
        Spinner spinner = holder.getView(R.id.spinner);
        String choose = item.getChoose();
        // choose must be non-null; "a,b,c" yields three entries, and a string with no comma yields
        // one.
        String[] newStr = choose.split(",");
        ArrayAdapter<String> mAdapter = new  ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_dropdown_item, newStr);
        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(mAdapter);
        spinner.setVisibility(View.VISIBLE);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                 SharedPreferences p2 = mContext.getSharedPreferences("XDY", Context.MODE_PRIVATE);
                int PD_Spinner_i = p2.getInt("PD_Spinner_i", 0);//获取
                int PD_Spinner_j = p2.getInt("PD_Spinner_j", 0);//获取
                String demo_str = spinner.getItemAtPosition(position).toString();
                // With PD_Spinner_j = 3, the loop writes slots 0, 1 and 2 with the same id and
                // choose values and appends "id=choose" three times. j must stay at or below 50,
                // the array length, or the write throws ArrayIndexOutOfBoundsException. Both keys
                // default to 0, so when nothing is stored, nothing is written.
                if(PD_Spinner_i==0){
                    Log.v("demo", "AAAAAAAAAAAAAAAAAA=" + item.getChoose());
                    for(int x=0;x<=PD_Spinner_j-1;x++){
                        str_list01[x] = item.getId();
                        str_list02[x] = item.getChoose();
                        spinner_string = spinner_string+ item.getId()+"="+ item.getChoose();
                    }
                }else{
                    Log.v("demo", "BBBBBBBBBBBBBBBBBBBBB=" + PD_Spinner_i);
                }
                Log.v("demo", "str_list01=" + str_list01[1]);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }
}
