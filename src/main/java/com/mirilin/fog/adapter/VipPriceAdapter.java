/*
 * Renders recharge plans as price cards. An item whose getItemSelect() equals "1" gets one
 * background drawable and color set, and every other item gets another. Each card shows the plan
 * name, sale price, original price and the savings between them. Selection state lives in the
 * bean, so a change only shows after the bean is updated and the row is rebound.
 */
package com.mirilin.fog.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirilin.fog.R;
import com.galrera.framework.bean.RechageBean;

import java.util.List;

public class VipPriceAdapter extends BaseQuickAdapter<RechageBean, BaseViewHolder> {


    public VipPriceAdapter(int layoutResId, @Nullable List<RechageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechageBean item) {
        // Both branches set the same five properties, so a recycled card never keeps the previous
        // item's selected or unselected look.
        if(StringUtils.equals("1",item.getItemSelect())){
            helper.setBackgroundResource(R.id.rl_one, R.drawable.shape_juse_8_stroke_bg);
            helper.setBackgroundColor( R.id.tv_item_vip_name, Color.parseColor("#C87923"));
            helper.setTextColor(R.id.tv_item_vip_name,Color.parseColor("#FFFFFF"));
            helper.setTextColor(R.id.tv_price,Color.parseColor("#C87923"));
            helper.setTextColor(R.id.tv_price_describe,Color.parseColor("#C87923"));
        }else {
            //未选中
            helper.setBackgroundResource(R.id.rl_one, R.drawable.shape_gray_8_stroke_bg);
            helper.setBackgroundColor( R.id.tv_item_vip_name, Color.parseColor("#E2DEDE"));
            helper.setTextColor(R.id.tv_item_vip_name,Color.parseColor("#333B5B"));
            helper.setTextColor(R.id.tv_price,Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tv_price_describe,Color.parseColor("#ffffff"));
        }
        // Savings is price minus salePrice, added to the text as that number type prints. For
        // example, a price of 30 and a sale price of 18 give 立省, then 12, then 元.
        helper.setText(R.id.tv_price_describe,"立省"+(item.getPrice()-item.getSalePrice())+"元");
        helper.setText(R.id.tv_item_vip_name,item.getName());

        helper.setText(R.id.tv_price,"￥"+item.getSalePrice());
        helper.setText(R.id.tv_last_price,"￥"+item.getPrice());

    }

}
