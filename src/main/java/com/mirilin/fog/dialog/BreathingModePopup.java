/*
 * Bottom popup holding a single-column RecyclerView whose adapter is a MapSearchListAdapter fed
 * with a PoiInfo list. Its height is capped at 70% of the screen height. The popup framework calls
 * onCreate with the item_map_popup layout in place; onCreate binds the annotated views and then
 * sets up the list. onShow and onDismiss only log, except that onDismiss also calls dismiss().
 */
package com.mirilin.fog.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.core.PoiInfo;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.mirilin.fog.R;
import com.mirilin.fog.adapter.MapSearchListAdapter;
import com.galrera.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

public class BreathingModePopup extends BottomPopupView {

    private static final String TAG = BreathingModePopup.class.getSimpleName();

    private List<VideoInfoBean> breathList = new ArrayList<>();
    private MapSearchListAdapter adapter;
    private Context context;
    private Activity activity;
    /**
     * The adapter receives whatever this field holds when initData runs.
     */
    private List<PoiInfo> mAllPoi;

    public BreathingModePopup(Context context, Activity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
    }

    @BindView(R.id.breathView)
    RecyclerView breathView;
    @Override
    protected int getImplLayoutId() {
        return R.layout.item_map_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first, because initData reads breathView.
        ButterKnife.bind(this);
        initData();
        initListen();
    }

    /**
     * 初始化ListRecyclerView 和 Adapter
     */
    private void initData() {

        // A span count of 1 lays the grid out as a single column.
        GridLayoutManager manager = new GridLayoutManager(context,1);
        breathView.setLayoutManager(manager);
        adapter = new MapSearchListAdapter(activity,mAllPoi);
        breathView.setAdapter(adapter);
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag","onShow");
    }

    @Override
    protected void onDismiss() {
        Log.e("tag","onDismiss");
        dismiss();
    }
    /**
     * 最大高度为屏幕高度的70%
     */
    @Override
    protected int getMaxHeight() {
        // For example, a 2000-pixel-tall screen gives a cap of 1400 pixels.
        return (int)(XPopupUtils.getScreenHeight(getContext())*.7f);
    }

    private void initListen() {

    }

    /**
     * These two are bound together with breathView, so the layout must contain all three ids as
     * RecyclerViews.
     */
    @BindView(R.id.et_search)
    RecyclerView mEtSearch;
    @BindView(R.id.tv_search)
    RecyclerView mTvSearch;
}
