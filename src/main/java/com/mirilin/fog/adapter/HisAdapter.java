/*
 * Binds LocationBean records into BaseQuickAdapter rows. Each row gets an unlock sentence built
 * from city, province and play type, the date split into year and month/day, and top and bottom
 * views hidden at the ends of the list. The library calls convert once per row and holds the data
 * itself.
 */
package com.mirilin.fog.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirilin.fog.R;
import com.mirilin.fog.bean.LocationBean;

import java.util.List;

public class HisAdapter extends BaseQuickAdapter<LocationBean, BaseViewHolder>  {

    public HisAdapter(int layoutResId, @Nullable List<LocationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationBean item) {
        // When city and province are equal, only the city is named; otherwise both appear,
        // separated by 、.
        if (StringUtils.equals(item.getCity(),item.getProvince())){
            helper.setText(R.id.address,"在"+item.getCity()+",中国解锁"+item.getPlayType());
        }else {
            helper.setText(R.id.address,"在"+item.getCity()+"、"+item.getProvince()+"、中国解锁"+item.getPlayType());
        }
        String today = item.getTodayDate();
        // getTodayDate must hold at least three dash-separated parts, year first. Fewer parts
        // throw ArrayIndexOutOfBoundsException, and nothing here catches it.
        String[] date = today.split("-");
        String year = date[0];
        String month = date[1];
        String day = date[2];
        helper.setText(R.id.year, year);
        helper.setText(R.id.date, month+"/"+day);
        View view_top = helper.getView(R.id.view_top);
        View view_bottom = helper.getView(R.id.view_bottom);
        // The row's position is looked up from the item rather than passed in; the first row hides
        // the top view and the last row hides the bottom view.
        if (getItemPosition(item)==0){
            view_top.setVisibility(View.GONE);
        }else {
            view_top.setVisibility(View.VISIBLE);
        }
        if (getItemPosition(item)==getItemCount()-1){
            view_bottom.setVisibility(View.GONE);
        }else {
            view_bottom.setVisibility(View.VISIBLE);
        }
    }



}
