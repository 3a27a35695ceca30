/*
 * Lists Baidu map PoiInfo search results, one row each with name and address. Taps go to an
 * OnItemClickListener with a type code: 1 for the add text and 0 for the address area. Click
 * handlers are attached once per holder in onCreateViewHolder and read the holder's adapter
 * position when tapped, so they stay right after the holder is rebound. The caller's list is
 * stored as given, and updateData and addData mutate it before a full redraw.
 */
package com.mirilin.fog.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.mirilin.fog.R;

import java.util.List;

public class MapSearchListAdapter extends RecyclerView.Adapter<MapSearchListAdapter.RecyclerViewHolder>{

    private String TAG = "FeedBackListAdapter";
    private List<PoiInfo> mList;
    private Activity mActivity;
    private OnItemClickListener onItemClickListener;
    private int currentPosition = -1;

    /** 点击事件 */
    public interface OnItemClickListener {
        /**
         * position is the holder's adapter position at tap time. type is 1 when tv_add was tapped
         * and 0 when ll_address was.
         */
        void onItemClick(int position,int type);
    }

    /**
     * The click handlers read this field when tapped, so it can be set before or after holders
     * exist; while it is null, taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list must be non-null because its size is logged at once; it is stored by reference.
     */
    public MapSearchListAdapter(Activity mActivity, List<PoiInfo> mList) {
        Log.d("TAG--", mList.size() + "");
        this.mActivity = mActivity;
        this.mList = mList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_search_result, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);

        try {
            holder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the item
                        // has been removed or the data changed before the next layout, so the
                        // listener should check for it before indexing the list.
                        onItemClickListener.onItemClick(holder.getAdapterPosition(),1);
                    }
                }
            });
            holder.ll_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(holder.getAdapterPosition(),0);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        try {
            // Only the name and address fields are bound here; click handling was wired when the
            // holder was created.
            PoiInfo info = mList.get(position);
            holder.geographic_name.setText(info.name);
            holder.address.setText(info.address);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder  {
        private TextView geographic_name,address,tv_add;
        private LinearLayout ll_address;
        public RecyclerViewHolder(View view) {
            super(view);
            geographic_name = view.findViewById(R.id.geographic_name);
            address = view.findViewById(R.id.address);
            tv_add = view.findViewById(R.id.tv_add);
            ll_address = view.findViewById(R.id.ll_address);
        }
    }


    /**
     * Clears first and then copies, so datas must be a different list from the adapter's own.
     */
    public void updateData(List<PoiInfo> datas) {
        mList.clear();
        mList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends results and redraws every row.
     */
    public void addData(List<PoiInfo> datas) {
        mList.addAll(datas);
        notifyDataSetChanged();
    }
}
