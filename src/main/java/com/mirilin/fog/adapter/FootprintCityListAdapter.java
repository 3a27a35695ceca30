/*
 * Shows a list of city names, one TextView per row, after removing administrative suffix
 * characters from each name. The caller's list is stored as given, and updateData and addData
 * change that list in place before redrawing all rows. Exceptions during binding are caught and
 * printed, so a failing row keeps its earlier text.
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

import java.util.List;

public class FootprintCityListAdapter extends RecyclerView.Adapter<FootprintCityListAdapter.RecyclerViewHolder>{

    private String TAG = "FeedBackListAdapter";
    private List<String> mList;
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
     * The list must be non-null because its size is logged right away; it is kept by reference.
     */
    public FootprintCityListAdapter(Activity mActivity, List<String> mList) {
        Log.d("TAG--", mList.size() + "");
        this.mActivity = mActivity;
        this.mList = mList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_footprint_city, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        try {
            String  city = mList.get(position);
            String  cityString = city;
            // replace removes every occurrence of the character, not only the last one. Each check
            // runs on the result of the one before, in the order 市, 省, 区, 县; "石家庄市" shows as
            // "石家庄".
            if (city.endsWith("市")){
               cityString = city.replace("市","") ;
            }
            if (cityString.endsWith("省")){
                cityString =cityString.replace("省","") ;
            }
            if (cityString.endsWith("区")){
                cityString =cityString.replace("区","") ;
            }
            if (cityString.endsWith("县")){
                cityString =cityString.replace("县","") ;
            }
        // A null entry throws at endsWith above, so this text is never set for it.
        holder.city.setText(cityString);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder  {
        private TextView city;
        public RecyclerViewHolder(View view) {
            super(view);
            city = view.findViewById(R.id.city);

        }
    }


    /**
     * Clears first and then copies from datas, so datas must be a different list from the
     * adapter's own.
     */
    public void updateData(List<String> datas) {
        mList.clear();
        mList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends and redraws every row.
     */
    public void addData(List<String> datas) {
        mList.addAll(datas);
        notifyDataSetChanged();
    }
}
