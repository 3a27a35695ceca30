/*
 * Shows the user's submitted feedback as a list fetched from the server ten rows per page.
 * initView sets up a one-column RecyclerView, attaches a scroll listener and requests page 1; each
 * time scrolling stops with the last row visible, the listener advances pageIndex and calls
 * getFeedBackListData again. The response callback works out totalPage from the page-1 total, then
 * replaces the rows for page 1 or appends them for later pages. pageIndex, totalPage, loadFlag and
 * dataList are shared between the listener and the callbacks, and loadFlag keeps a second page
 * request from starting while one is outstanding.
 */
package com.mirilin.fog.currentActivity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.mirilin.fog.R;
import com.mirilin.fog.currentAdapter.FeedBackListAdapter;
import com.mirilin.fog.utils.EmptyUtils;
import com.mirilin.fog.utils.ResponseUtils;
import com.mirilin.fog.utils.StatusBarUtil;
import com.mirilin.fog.widget.DeviceUuidFactory;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.FeedBackBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqFeedBackList;
import com.galrera.framework.bean.resp.RespFeedBackListBean;
import com.galrera.framework.request.RequsetFeedBack;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class FeedBackResultActivity extends AppCompatActivity implements View.OnClickListener {

    private String TAG = "FeedBackResultActivity";

    private View my_topbar;
    private PromptDialog promptDialog;
    private ImageView ivBack;

    private RecyclerView feedback_list_rec_view;

    private LinearLayout data_message, no_message;

    private FeedBackListAdapter fbAdapter;
    private List<FeedBackBean> dataList = new ArrayList<FeedBackBean>();

    // 列表分页
    private int pageIndex = 1;
    /**
     * Rows asked for per page; also the divisor in the totalPage calculation.
     */
    private int pageSize = 10;
    /**
     * Row count reported by the server, read only from the page-1 response.
     */
    private int total = 0;
    /**
     * Starts at 1 so that until page 1 has answered the scroll listener asks for no further page;
     * for a total of 23 the callback sets it to 23 / 10 = 2, plus 1 for the remainder, giving 3.
     */
    private int totalPage = 1;
    // 滑动标识位，判断是否滑动到底部
    private boolean loadFlag = true;
    /**
     * Lets the no-more-data prompt appear only once per screen, since nothing sets it back to
     * true.
     */
    private boolean showMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.table_cocle).autoDarkModeEnable(true).init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_feedback_list);
        my_topbar = findViewById(R.id.my_topbar);
        // Sizes the custom top bar after the layout is set, so the view already exists.
        StatusBarUtil.setMyBarHeight(my_topbar, this);
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(1000);
        initView();
    }


    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        // 问题反馈列表
        feedback_list_rec_view = findViewById(R.id.feedback_list_rec_view);
        data_message = findViewById(R.id.data_message);
        no_message = findViewById(R.id.no_message);
        // A one-column grid behaves as a vertical list; its findLastVisibleItemPosition drives the
        // paging check below.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        feedback_list_rec_view.setLayoutManager(layoutManager);
        fbAdapter = new FeedBackListAdapter(this, dataList);
        feedback_list_rec_view.setAdapter(fbAdapter);
        // 设置不获取焦点，onCreate的时候就不会触发滑动监听，适配器也不会滚动到底下
        feedback_list_rec_view.setFocusable(false);
        feedback_list_rec_view.setNestedScrollingEnabled(false);
        feedback_list_rec_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on every scroll state change, including when scrolling stops. Paging needs
                // the last visible position to equal dataList.size() - 1, e.g. position 9 with 10
                // rows, and lastVisibleItem > 0 means a list with a single row never pages.
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (lastVisibleItem > 0 && (lastVisibleItem + 1) == dataList.size()) {
                    //可以加载下一页数据。
                    if (loadFlag && totalPage > pageIndex) {
                        // Taken only while no request is outstanding and pages remain: with
                        // totalPage 3 and pageIndex 2, pageIndex becomes 3 before the request is
                        // built from it.
                        ++pageIndex;
                        getFeedBackListData();
                        // Cleared after the call is issued; the callback arrives later, so this
                        // still runs before it. A failed request sets it back and steps pageIndex
                        // back, so the same page is asked for at the next scroll to the end.
                        loadFlag = false;
                    } else if (loadFlag && pageIndex >= totalPage && showMore) {
                        // Reached when the last page is already loaded; shown once because
                        // showMore is then cleared.
                        promptDialog.showInfo("没有更多数据...");
                        showMore = false;
                    }
                }
            }
        });
        // Page 1 is requested only after the listener is attached and the adapter is bound to
        // dataList.
        getFeedBackListData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                back();
                break;
        }
    }

    /**
     * Shared by the arrow and the system back key so both finish the same way, with any
     * shared-element transition.
     */
    private void back(){
        supportFinishAfterTransition();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Builds the request from the current pageIndex, so callers must set pageIndex first. The
     * identifier sent is the stored app_aoid when it is non-empty, otherwise the device UUID. Any
     * exception thrown while building or sending the request is swallowed.
     */
    public void getFeedBackListData() {
        try {
            ReqFeedBackList req = new ReqFeedBackList();
            String imei = String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid());
            String app_aoid = SPUtils.getInstance().getString("app_aoid", "");
            if (!StringUtils.isEmpty(app_aoid)) {
                imei = app_aoid;
            }
            req.setImei(imei);
            req.setPageSize(String.valueOf(pageSize));
            req.setPageIndex(String.valueOf(pageIndex));
            req.setToken(ResponseUtils.getUserToken());
            req.setAppId("fog");

            RequsetFeedBack.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                    // loadFlag is false only for a next-page request, so a failed page-1 load
                    // leaves pageIndex at 1, while a failed later page is stepped back, e.g. from
                    // 3 to 2.
                    if (!loadFlag) {
                        --pageIndex;
                        loadFlag = true;
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped before both the success check and the JSON parse.
                    response = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(response)) {
                        RespFeedBackListBean bean = new Gson().fromJson(response, RespFeedBackListBean.class);
                        if (bean != null && "0".equals(bean.getCode())) {
                            //总数
                            if (EmptyUtils.isNotEmpty(bean.getTotal()) && pageIndex == 1) {
                                // Only read for page 1, so later pages never change totalPage.
                                total = Integer.valueOf(bean.getTotal());
                                totalPage = (total / pageSize) + ((total % pageSize > 0) ? 1 : 0);
                            }
                            // Any code-0 answer reopens paging, even one with no rows.
                            loadFlag = true;
                            if (bean.getRows() != null && bean.getRows().size() > 0) {
                                // The first rows to arrive swap the empty-state view for the list.
                                if (dataList == null || dataList.size() == 0) {
                                    data_message.setVisibility(View.VISIBLE);
                                    no_message.setVisibility(View.GONE);
                                }
                                // Page 1 replaces dataList with the response rows and updateData
                                // refreshes the adapter; later pages append to both, keeping
                                // dataList.size() in step with the positions the scroll listener
                                // compares against.
                                if (pageIndex == 1) {
                                    dataList = bean.getRows();
                                    fbAdapter.updateData(bean.getRows());
                                } else {
                                    dataList.addAll(bean.getRows());
                                    fbAdapter.addData(bean.getRows());
                                }
                            }
                        } else {
                            promptDialog.showInfo("没有更多数据...");
                        }
                    } else if (!loadFlag) {
                        // An unsuccessful body is handled like a network error: a pending next
                        // page is rolled back so it can be asked for again.
                        --pageIndex;
                        loadFlag = true;
                    }
                }
            });
        } catch (Exception e) {
        }
    }
}
