/*
 * Binds a list of FeedBackBean entries to item_feedback_list rows, one row per entry. Each row
 * shows a masked phone number, the creation time and the opinion, and shows the reply section only
 * when a reply exists. The adapter keeps the list object it was given, so updateData and addData
 * change the caller's list as well before asking the RecyclerView to redraw.
 */
package com.mirilin.fog.currentAdapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirilin.fog.R;
import com.mirilin.fog.component.JustifyTextView;
import com.mirilin.fog.utils.EmptyUtils;
import com.galrera.framework.bean.FeedBackBean;

import java.util.List;

public class FeedBackListAdapter extends RecyclerView.Adapter<FeedBackListAdapter.RecyclerViewHolder> {
    private String TAG = "FeedBackListAdapter";
    private Activity mActivity;
    private List<FeedBackBean> mList;
    private int currentPosition = -1;
    private OnItemClickListener onItemClickListener;

    /**
     * The list must not be null, since its size is read for the log line before it is stored.
     */
    public FeedBackListAdapter(Activity activity, List<FeedBackBean> list) {
        Log.d("TAG--", list.size() + "");
        mActivity = activity;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_feedback_list, parent, false);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // A failure while binding is printed and swallowed, leaving the row showing whatever the
        // recycled holder last displayed.
        try {
            FeedBackBean bean = mList.get(position);
            holder.phone_txt.setText(getPhoneString(bean.getPhone()));
            holder.create_time_txt.setText(bean.getCreateTime());
            holder.opinion_txt.setText(bean.getOpinion());
            // Visibility is set in both branches because holders are recycled: a row reused from
            // an entry with a reply would otherwise keep showing it.
            if (EmptyUtils.isNotEmpty(bean.getReply())) {
                holder.reply_container.setVisibility(View.VISIBLE);
                holder.reply_txt.setText(bean.getReply());
            } else {
                holder.reply_container.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Read from the shared list, so changes made to it elsewhere reach the RecyclerView only
        // after a notify call.
        return mList.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout opinion_container;
        private LinearLayout reply_container;
        private TextView phone_txt;
        private TextView create_time_txt;
        private JustifyTextView opinion_txt;
        private JustifyTextView reply_txt;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            opinion_container = itemView.findViewById(R.id.opinion_container);
            reply_container = itemView.findViewById(R.id.reply_container);
            phone_txt = itemView.findViewById(R.id.phone_txt);
            create_time_txt = itemView.findViewById(R.id.create_time_txt);
            opinion_txt = itemView.findViewById(R.id.opinion_txt);
            reply_txt = itemView.findViewById(R.id.reply_txt);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Replaces the contents in place with clear then addAll on the same list object, then redraws
     * every row.
     */
    public void updateData(List<FeedBackBean> data) {
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends to the end; notifyDataSetChanged redraws all rows, not only the new ones.
     */
    public void addData(List<FeedBackBean> data) {
        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Keeps the first three and last two characters with six asterisks between, whatever the
     * length: "13812345678" becomes "138******78". Null or fewer than six characters is returned
     * unchanged, and the length check keeps both substring calls in range.
     */
    private String getPhoneString(String phone) {
        if (EmptyUtils.isNotEmpty(phone) && phone.length() >= 6) {
            return phone.substring(0, 3) + "******" + phone.substring(phone.length() - 2);
        } else {
            return phone;
        }
    }
}
