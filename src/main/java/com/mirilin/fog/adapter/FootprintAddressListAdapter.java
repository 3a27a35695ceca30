/*
 * Shows FootprintInfo records in a RecyclerView, one row per record with its month/day, its year
 * and a "city·address" label. The adapter keeps the exact list it was given, and updateData and
 * addData change that same list before calling notifyDataSetChanged, so the caller's list and the
 * rows stay in step. onBindViewHolder hides the top view on the first row and the bottom view on
 * the last. It also cycles the round view's background through three drawables by position. Any
 * exception during binding is caught and printed, and the row keeps whatever it showed before.
 */
package com.mirilin.fog.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirilin.fog.R;
import com.mirilin.fog.info.FootprintInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FootprintAddressListAdapter extends RecyclerView.Adapter<FootprintAddressListAdapter.RecyclerViewHolder>{

    private String TAG = "FeedBackListAdapter";
    private List<FootprintInfo> mList;
    private Activity mActivity;
    private OnItemClickListener onItemClickListener;
    private int currentPosition = -1;

    /** 点击事件 */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list must be non-null because its size is logged at once; it is stored by reference, not
     * copied.
     */
    public FootprintAddressListAdapter(Activity mActivity, List<FootprintInfo> mList) {
        Log.d("TAG--", mList.size() + "");
        this.mActivity = mActivity;
        this.mList = mList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout_* attributes on the item layout's root view
        // are not turned into layout params by the inflater.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_footprint_adddress, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        try {
            FootprintInfo footprintInfo = mList.get(position);
            // Year, month and day are formatted separately with the device's default time zone and
            // locale; month and day share one view and the year gets its own.
            Date date = new Date(footprintInfo.getData());
            SimpleDateFormat YY = new SimpleDateFormat("yyyy");
            SimpleDateFormat MM = new SimpleDateFormat("MM");
            SimpleDateFormat DD = new SimpleDateFormat("dd");
            String year = YY.format(date);
            String month = MM.format(date);
            String day = DD.format(date);
        holder.date.setText(month+"/"+day);
        holder.year.setText(year);

            String addString =footprintInfo.getAddress();
            // Only one trailing 市 is cut from the address. Because getAddress() is called
            // directly, a null address throws, and the catch skips every step after it.
            if (footprintInfo.getAddress().endsWith("市")){
                addString =addString.substring(0, addString.length() - 1) ;
            }

            String cityString = footprintInfo.getCity();
            // The city is checked for a trailing 市, then 省, then 区, then 县, and each match removes
            // one character, so "广东省" becomes "广东". A null city throws and is caught like the
            // address.
            if (footprintInfo.getCity().endsWith("市")){
                cityString =cityString.substring(0, cityString.length() - 1) ;
            }
            if (cityString.endsWith("省")){
                cityString =cityString.substring(0, cityString.length() - 1) ;
            }
            if (cityString.endsWith("区")){
                cityString =cityString.substring(0, cityString.length() - 1) ;
            }
            if (cityString.endsWith("县")){
                cityString =cityString.substring(0, cityString.length() - 1) ;
            }

            holder.address.setText(cityString+"·"+addString);

        // The top view is hidden on the first row and the bottom view on the last, so a one-item
        // list hides both. Both branches set visibility because a recycled holder may still carry
        // the other state.
        if (position==0){
            holder.view_top.setVisibility(View.GONE);
        }else {
            holder.view_top.setVisibility(View.VISIBLE);
        }
        if (position==mList.size()-1){
            holder.view_bottom.setVisibility(View.GONE);
        }else {
            holder.view_bottom.setVisibility(View.VISIBLE);
        }

        // p is 1-based, so positions 0, 1 and 2 get drawables 1, 2 and 3, and position 4 (p=5, 5 %
        // 3 = 2) gets item_round_2 again.
        int p = position+1;
        if (p % 3 == 1){
            holder.view_round.setBackgroundResource(R.drawable.item_round_1);
        }else if (p % 3 == 2){
            holder.view_round.setBackgroundResource(R.drawable.item_round_2);
        } else if (p % 3 == 0){
            holder.view_round.setBackgroundResource(R.drawable.item_round_3);
        }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder  {
        private  TextView date,address,year;
        private View view_top,view_bottom,view_round;
        public RecyclerViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.date);
            address = view.findViewById(R.id.address);
            year = view.findViewById(R.id.year);
            view_top = view.findViewById(R.id.view_top);
            view_round = view.findViewById(R.id.view_round);
            view_bottom = view.findViewById(R.id.view_bottom);
        }
    }


    /**
     * Clears and refills the adapter's own list, which is the caller's list. Passing that same
     * list as datas would leave it empty, because clear runs first.
     */
    public void updateData(List<FootprintInfo> datas) {
        mList.clear();
        mList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends to the shared list and redraws every row, not only the added range.
     */
    public void addData(List<FootprintInfo> datas) {
        mList.addAll(datas);
        notifyDataSetChanged();
    }
}
