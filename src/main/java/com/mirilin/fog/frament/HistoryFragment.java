/*
 * Shows the saved location history in two lists and lets the user delete entries or share the list
 * as an image. onCreateView wires up the views and adapters and starts the QR code request. Each
 * onResume shows a spinner and, 600 ms later, requests the share-switch config. That response then
 * triggers a background read of all rows, which are sorted newest date first and posted to the
 * main thread. Deleting a row re-reads the rows off the main thread and sorts them by id. Both
 * adapters wrap the one `list` field, which is changed only in runnables posted to the main
 * thread.
 */
package com.mirilin.fog.frament;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.mirilin.fog.R;
import com.mirilin.fog.adapter.HisAdapter;
import com.mirilin.fog.bean.LocationBean;
import com.mirilin.fog.db.MyDataBase;
import com.mirilin.fog.db.dao.LocationDao;
import com.mirilin.fog.utils.ResponseUtils;
import com.mirilin.fog.utils.StatusBarUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ConfigBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.request.RequestConfig;

import gdut.bsx.share2.Share2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class HistoryFragment extends Fragment {

    /**
     * Placeholder above the toolbar; initView sets its height to the status bar height.
     */
    private View status;

    private ImageView ivBack, ivEwm;
    private RecyclerView rv;
    private RecyclerView rvShare;
    /**
     * Adapter for the visible history list. It holds the same `list` instance as shareAdapter, so
     * each change to `list` is followed by notifyDataSetChanged on both.
     */
    private HisAdapter hisAdapter;

    /**
     * 设置足迹
     */
    private List<LocationBean> list = new ArrayList<>();
    /**
     * Loading indicator shown by onResume and by a delete tap, and hidden by the posted runnable
     * that applies the new rows.
     */
    private SpinKitView spinKitView;
    /**
     * Set in initView. Here it is called only from worker threads, never on the main thread.
     */
    private LocationDao locationDao;
    //年月日格式化
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    private Date tempDate = new Date();
    private LinearLayout llEwm;
    private ImageView ivShare;
    /**
     * Second adapter over the same `list`, feeding rvShare, the list drawn inside the shared
     * image.
     */
    private HisAdapter shareAdapter;
    /**
     * Container that toShare renders into the bitmap, so its measured size becomes the image size.
     */
    private RelativeLayout rlShare;
    private View statusBarShare;
    private RelativeLayout rlToolBar;

    /**
     * initView must run first, because initData and initListen use the views and adapters it
     * assigns.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        initView(view);
        initData();
        initListen();
        return view;
    }

    private void initView(View view) {
        ivShare = view.findViewById(R.id.iv_share);
        ivBack = view.findViewById(R.id.iv_back);
        rv = view.findViewById(R.id.rv);
        rvShare = view.findViewById(R.id.rv_share);
        status = view.findViewById(R.id.status_bar);
        statusBarShare = view.findViewById(R.id.status_bar_share);
        spinKitView = view.findViewById(R.id.spin_kit);
        llEwm = view.findViewById(R.id.ll_ewm);
        rlShare = view.findViewById(R.id.rl_share);
        rlToolBar = view.findViewById(R.id.rl_tool_bar);
        ivEwm = view.findViewById(R.id.iv_ewm);
        //历史
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        // The field `list` is handed to the adapter itself, so later clear/addAll calls on it
        // change what the adapter shows.
        hisAdapter = new HisAdapter(R.layout.item_footprint_adddress1, list);
        rv.setAdapter(hisAdapter);
        // Registers the delete icon, so taps on it reach the OnItemChildClickListener set in
        // initListen.
        hisAdapter.addChildClickViewIds(R.id.iv_delete);
        // Layout shown in place of the rows while `list` is empty.
        hisAdapter.setEmptyView(R.layout.empty_his_frg);
        //分享
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
        rvShare.setLayoutManager(layoutManager1);
        // Same row layout and same backing list as the visible history, so the shared image
        // matches what is on screen.
        shareAdapter = new HisAdapter(R.layout.item_footprint_adddress1, list);
        rvShare.setAdapter(shareAdapter);
        StatusBarUtil.setMyBarHeight(status, requireActivity());
        StatusBarUtil.setMyBarHeight(statusBarShare, requireActivity());
        //get dao
        locationDao = MyDataBase.getInstance(requireActivity()).locationDao();
    }

    private void initListen() {
        hisAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                spinKitView.setVisibility(View.VISIBLE);
                // The tapped row is read here, on the UI thread, where the list is only ever
                // replaced, so it still matches the row the user tapped.
                LocationBean tapped = list.get(position);
                // The delete and the re-read go to a worker thread, keeping database access off
                // the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        locationDao.getLocationBeanList();
                        // Removes the tapped entry, then reads the rows again, so the list
                        // reflects what remains in storage rather than being edited in place.
                        locationDao.deleteLocationInfo(tapped);
                        List<LocationBean> locationBeanList = locationDao.getLocationBeanList();
                        // Posted through the list's view, so a fragment that has been left before
                        // the background work finishes gets nothing, instead of a crash.
                        rv.post(new Runnable() {
                            @Override
                            public void run() {
                                list.clear();
                                list.addAll(locationBeanList);
                                // After a delete, rows are ordered by id, highest first: ids 3, 7,
                                // 5 become 7, 5, 3.
                                Collections.sort(list, new Comparator<LocationBean>() {
                                    @Override
                                    public int compare(LocationBean locationBean, LocationBean locationBean1) {
                                        return locationBean1.getId() - locationBean.getId();
                                    }
                                });
                                hisAdapter.notifyDataSetChanged();
                                shareAdapter.notifyDataSetChanged();
                                spinKitView.setVisibility(View.GONE);
                            }
                        });
                    }
                }).start();
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toShare();
            }
        });
    }

    /**
     * Runs on each resume via showData. The network callback starts a worker-thread read, whose
     * posted runnable fills the list and sets the share button, so the rows load only after this
     * request answers or fails.
     */
    private void getShareSwitch() {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("fog");
            // The channel comes from the stored "app_channel_no" value, or "huawei" when none is
            // stored. App id and app code are fixed strings.
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqConfig.setAppCode("1.0.4");
            reqConfig.setKeyword("app.share.switch");
            // An error, a failed response or no data hides the share button; the list loads all the
            // same.
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Sends a failure through onResponse with a null body instead of repeating its
                    // reload path.
                    onResponse(null, id);
                }

                @Override
                public void onResponse(String response, int id) {
                    String result = ResponseBaseUtils.getRealResponse(response);
                    boolean success = ResponseUtils.isSuccess(result);
                    Gson gson = new Gson();
                    // Parsed only on a successful result. Otherwise it stays null, which later
                    // hides the share button.
                    ConfigBean configBean = success ? gson.fromJson(result, ConfigBean.class) : null;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            List<LocationBean> locationBeanList = locationDao.getLocationBeanList();
                            // The rows are sorted here, off the main thread, and only handed to
                            // the adapters' backing list on the main thread below, right before
                            // notifyDataSetChanged.
                            Collections.sort(locationBeanList, new Comparator<LocationBean>() {
                                // Fields of the comparator, overwritten on each comparison rather
                                // than created anew.
                                Date date1 = null;
                                Date date2 = null;

                                @Override
                                public int compare(LocationBean o1, LocationBean o2) {
                                    try {
                                        // Parses the "yyyy-MM-dd" todayDate string of each row
                                        // with the shared formatter.
                                        date1 = sdf1.parse(o1.getTodayDate());
                                        date2 = sdf1.parse(o2.getTodayDate());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // Newest date first: "2024-03-05" sorts before
                                    // "2024-03-02". Entries on the same day compare as 0 and
                                    // keep their relative order.
                                    return date2.compareTo(date1);
                                }
                            });
                            // Posted through the list's view, so a fragment that has been left
                            // before the read finishes gets nothing, instead of a crash.
                            rv.post(new Runnable() {
                                @Override
                                public void run() {
                                    list.clear();
                                    list.addAll(locationBeanList);
                                    spinKitView.setVisibility(View.GONE);
                                    hisAdapter.notifyDataSetChanged();
                                    shareAdapter.notifyDataSetChanged();
                                    // An empty list hides the share button whatever the config
                                    // says.
                                    if (list.size() == 0) {
                                        ivShare.setVisibility(View.GONE);
                                    } else {
                                        // The share button is shown only when the history
                                        // list is non-empty and the first config value
                                        // equals "0". Any other value, or none, hides it.
                                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0
                                                && StringUtils.equals(configBean.getData().get(0).getConfigValue(), "0")) {
                                            ivShare.setVisibility(View.VISIBLE);
                                        } else {
                                            ivShare.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            });
                        }
                    }).start();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Fetches the config entry for the given keyword and uses its first value to decide which QR
     * code image ivEwm shows.
     */
    private void getQrCodeInfo(String keyword) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("fog");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqConfig.setAppCode("1.0.4");
            reqConfig.setKeyword(keyword);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    String result = ResponseBaseUtils.getRealResponse(response);
                    boolean success = ResponseUtils.isSuccess(result);
                    // Nothing changes on failure or empty data, so ivEwm keeps whatever image the
                    // layout set.
                    if (success) {
                        Gson gson = new Gson();
                        ConfigBean configBean = gson.fromJson(result, ConfigBean.class);
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            String url = configBean.getData().get(0).getConfigValue();
                            // The value "00" selects the bundled QR drawable. Any other value is
                            // loaded as an image URL by Glide, with the same drawable shown as a
                            // placeholder until it arrives.
                            if (StringUtils.equals(url, "00")) {
                                ivEwm.setImageResource(R.drawable.ewm);
                            } else if (isAdded()) {
                                // This runs in the HTTP callback; a fragment that has been left by
                                // then loads nothing.
                                Glide.with(requireActivity()).load(url).placeholder(R.drawable.ewm).into(ivEwm);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toShare() {
        //get all view bitmap
        Bitmap bitmap = Bitmap.createBitmap(rlShare.getMeasuredWidth(), rlShare.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        rlShare.draw(canvas);
        //create uri
        String path = MediaStore.Images.Media.insertImage(requireActivity().getContentResolver(), bitmap, null, null);
        if (path == null) {
            return;
        }
        Uri uri = Uri.parse(path);
        //share
        Share2.Builder builder = new Share2.Builder(requireActivity());
        builder.setContentType("image/*");
        builder.setShareFileUri(uri);
        builder.setTitle("Share");
        builder.build().shareBySystem();//系统分享
    }

    /**
     * Only the QR code is requested here; history rows load from onResume.
     */
    private void initData() {
        getQrCodeInfo("app.qrcode.url");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The spinner appears at once and is hidden by the runnable posted at the end of
        // getShareSwitch.
        spinKitView.setVisibility(View.VISIBLE);
        // Waits 300 * 2 = 600 ms before showData. Every resume, including a return from the share
        // chooser, requests the config and reloads the rows again.
        new Handler().postDelayed(this::showData, 300 * 2L);
    }

    /**
     * Delegates to getShareSwitch, which both sets the share button and reloads the rows.
     */
    private void showData() {
        getShareSwitch();
    }
}
