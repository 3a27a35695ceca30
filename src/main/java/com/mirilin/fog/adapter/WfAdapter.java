/*
 * Binds WanFaBean items to rows with a title, an image taken from a drawable resource id, and an
 * rl_js layout that is shown only when isJs() is false.
 */
package com.mirilin.fog.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirilin.fog.R;
import com.mirilin.fog.bean.WanFaBean;

import java.util.List;

public class WfAdapter extends BaseQuickAdapter<WanFaBean, BaseViewHolder> {


    public WfAdapter(int layoutResId, @Nullable List<WanFaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WanFaBean item) {
        helper.setText(R.id.tv_item_wf_title,item.getTitle());
        helper.setImageResource(R.id.iv_item_wf_pic,item.getPic());
        RelativeLayout  rl_js = helper.getView(R.id.rl_js);
        // Both branches set visibility because a recycled row would otherwise keep the previous
        // item's state.
        if (item.isJs()){
            rl_js.setVisibility(View.GONE);
        }else {
            rl_js.setVisibility(View.VISIBLE);
        }
    }

}
