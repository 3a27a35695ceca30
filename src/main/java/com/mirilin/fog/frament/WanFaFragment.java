/*
 * Shows a two-column grid of leisure activities loaded from a local database table, with a header
 * holding the user's name, avatar and a count of entries flagged as js out of 8. Each onResume
 * reloads the rows on a worker thread and seeds eight default rows when the table is empty. A tap
 * checks login, then the pay flag, VIP status and the item's index, and either opens the login
 * screen, shows a VIP prompt, or opens a year-bounded date picker. The picked date and the tapped
 * index then go to SearchActivity. A login result, matched on request code 2457, stores the
 * returned token and refreshes the header.
 */
package com.mirilin.fog.frament;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.mirilin.fog.R;
import com.mirilin.fog.activity.SearchActivity;
import com.mirilin.fog.adapter.WfAdapter;
import com.mirilin.fog.bean.WanFaBean;
import com.mirilin.fog.config.InitAdConfig;
import com.mirilin.fog.db.MyDataBase;
import com.mirilin.fog.db.dao.WanFaDao;
import com.mirilin.fog.utils.CmzDensityUtil;
import com.mirilin.fog.utils.JbDateUtils;
import com.mirilin.fog.utils.ResponseUtils;
import com.mirilin.fog.utils.StatusBarUtil;
import com.mirilin.fog.utils.cmzutil.LoginUtil;
import com.mirilin.fog.view.MyItemDecoration;
import com.mirilin.fog.view.VipTipPopup;
import com.galrera.framework.bean.resp.RespUserInfoBean;
import com.galrera.framework.ui.LoginBaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WanFaFragment extends Fragment {

    private RecyclerView rvWf;
    private WfAdapter wanFaAdapter;
    /**
     * Shared with the adapter built in initView; onResume replaces its contents on the UI thread
     * and then notifies the adapter, so it must not be changed from the worker thread.
     */
    private List<WanFaBean> list = new ArrayList<>();
    /**
     * Formats only the year, which becomes the upper bound of the picker's year range; sdf1 builds
     * the chooseDate string sent to SearchActivity. Both use the default time zone.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    private JbDateUtils dateUtils = new JbDateUtils();
    private CircleImageView civUser;
    private View statusBar;
    private TextView tvUserName;
    private WanFaDao wanFaDao;
    /**
     * Number of loaded rows whose isJs() is true, rebuilt from zero on every resume and shown as
     * "count/8".
     */
    private int count = 0;
    private VipTipPopup vipTipPopup;
    private int choosePosition;
    private TextView tvJsNum;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_wanfa, container, false);
        // initView must run before initListen, because it creates wanFaAdapter; with the order
        // swapped, setOnItemClickListener would hit a null adapter.
        initView(v);
        initData();
        initListen();
        return v;
    }

    private void initListen() {
        // The allowed paths below are identical: fetch the current time, open the year picker, and
        // launch SearchActivity with the tapped index. Only the gating in front of them differs.
        wanFaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // A logged-out tap skips every check and goes to the login screen at the bottom of
                // this handler.
                if (ResponseUtils.isLogin()) {

                    // With the pay flag on, access depends on VIP status. With it off, the last
                    // branch lets every logged-in user open every item.
                    if (InitAdConfig.isOpenPayFlag()) {

                        if (ResponseUtils.isVipUser()) {

                            WanFaFragment.this.choosePosition = position;

                            // The picker's upper year comes from the time given to success(), not
                            // from the device clock.
                            dateUtils.getDate(new JbDateUtils.DateListener() {
                                @Override
                                public void success(long time) {

                                    Date date = new Date(time);
                                    String format = sdf.format(date);
                                    // Integer.parseInt works here because sdf yields a year string
                                    // only. If the fetched time falls in year Y, the picker offers
                                    // the fixed lower year up to Y.
                                    TimePickerPopup popup = new TimePickerPopup(requireActivity()).setYearRange(1923, Integer.parseInt(format)).setTimePickerListener(new TimePickerListener() {
                                        @Override
                                        public void onTimeConfirm(Date date, View v) {
                                            // This format shadows the outer year string and holds
                                            // the confirmed date as yyyy-MM-dd. play_type is the
                                            // zero-based grid index of the tapped item.
                                            String format = sdf1.format(date);
                                            startActivity(new Intent(requireActivity(), SearchActivity.class).putExtra("chooseDate", format).putExtra("play_type", position));

                                        }

                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onTimeChanged(Date date) {

                                        }
                                    });
                                    new XPopup.Builder(requireActivity())
                                            .asCustom(popup)
                                            .show();
                                }
                            });

                        } else { //普通用户


                            // Non-VIP users with the pay flag on may open only indexes 0 and 1,
                            // the first two grid cells. A tap on index 2 or higher shows the VIP
                            // prompt.
                            if (position < 2) { //前两种玩法可以使用


                                WanFaFragment.this.choosePosition = position;
                                dateUtils.getDate(new JbDateUtils.DateListener() {
                                    @Override
                                    public void success(long time) {

                                        Date date = new Date(time);
                                        String format = sdf.format(date);
                                        TimePickerPopup popup = new TimePickerPopup(requireActivity()).setYearRange(1923, Integer.parseInt(format)).setTimePickerListener(new TimePickerListener() {
                                            @Override
                                            public void onTimeConfirm(Date date, View v) {
                                                String format = sdf1.format(date);
                                                startActivity(new Intent(requireActivity(), SearchActivity.class).putExtra("chooseDate", format).putExtra("play_type", position));

                                            }

                                            @Override
                                            public void onCancel() {

                                            }

                                            @Override
                                            public void onTimeChanged(Date date) {

                                            }
                                        });
                                        new XPopup.Builder(requireActivity())
                                                .asCustom(popup)
                                                .show();

                                    }
                                });

                            } else { //不可使用，弹出会员提示

                                // Reuses the single VipTipPopup instance made in initView rather
                                // than creating a new one per tap.
                                new XPopup.Builder(requireActivity())
                                        .asCustom(vipTipPopup).show();
                            }

                        }

                    } else { //可以直接使用

                        WanFaFragment.this.choosePosition = position;
                        dateUtils.getDate(new JbDateUtils.DateListener() {
                            @Override
                            public void success(long time) {

                                Date date = new Date(time);
                                String format = sdf.format(date);
                                TimePickerPopup popup = new TimePickerPopup(requireActivity()).setYearRange(1923, Integer.parseInt(format)).setTimePickerListener(new TimePickerListener() {
                                    @Override
                                    public void onTimeConfirm(Date date, View v) {
                                        String format = sdf1.format(date);
                                        startActivity(new Intent(requireActivity(), SearchActivity.class).putExtra("chooseDate", format).putExtra("play_type", position));

                                    }

                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onTimeChanged(Date date) {

                                    }
                                });
                                new XPopup.Builder(requireActivity())
                                        .asCustom(popup)
                                        .show();

                            }
                        });

                    }

                } else {

                    // The "resultKey" extra names the key under which the login screen returns its
                    // result; onActivityResult reads the token back with that same key.
                    Intent intent = new Intent(WanFaFragment.this.getActivity(), LoginBaseActivity.class);
                    intent.putExtra("myAppId", "fog");
                    intent.putExtra("requestCode", 2457);
                    intent.putExtra("resultKey", "resultKey");
                    intent.putExtra("appVersion", "1.0.4");
                    // The channel comes from stored preferences under app_channel_no, with a fixed
                    // fallback string when none has been saved.
                    intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "huawei"));
                    intent.putExtra("platform", "android");
                    // 2457 here must stay equal to the requestCode extra above and to the check in
                    // onActivityResult, or the returned token is ignored.
                    WanFaFragment.this.startActivityForResult(intent, 2457);

                }

            }
        });

    }

    private void initView(View v) {
        vipTipPopup = new VipTipPopup(requireActivity());
        statusBar = v.findViewById(R.id.status_bar);
        civUser = v.findViewById(R.id.civ);
        tvUserName = v.findViewById(R.id.tv_user_name);
        tvJsNum = v.findViewById(R.id.tv_js_num);

        rvWf = v.findViewById(R.id.rv);
        wanFaDao = MyDataBase.getInstance(requireActivity()).wanfaDao();
        // Two columns, so the eight seeded items fill four rows.
        GridLayoutManager manager = new GridLayoutManager(requireActivity(), 2);
        rvWf.setLayoutManager(manager);
        wanFaAdapter = new WfAdapter(R.layout.item_wf, list);
        rvWf.setAdapter(wanFaAdapter);
        // The item spacing is given in dp and converted to pixels, 7dp, for the current screen
        // density.
        rvWf.addItemDecoration(new MyItemDecoration(CmzDensityUtil.dip2px(requireActivity(), 7)));
        StatusBarUtil.setMyBarHeight(statusBar, requireActivity());
    }

    private void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // The worker thread reads the rows into its own list; the UI-thread block below puts them
        // in the adapter's list and calls notifyDataSetChanged, so the adapter sees the change
        // only after the whole reload is done.
        new Thread(new Runnable() {
            @Override
            public void run() {

                List<WanFaBean> loaded = new ArrayList<>();
                // An empty table means first use. Eight defaults, all with the js flag false, are
                // inserted in fixed order, so grid indexes 0 to 7 match this insertion order as
                // long as the DAO returns rows in that order.
                List<WanFaBean> wanFaBeanList = wanFaDao.getWanFaBeanList();
                if (wanFaBeanList.size() == 0) {

                    WanFaBean bean1 = new WanFaBean(R.drawable.play_method1, "玻璃栈道", false);
                    WanFaBean bean2 = new WanFaBean(R.drawable.play_method2, "高尔夫", false);
                    WanFaBean bean3 = new WanFaBean(R.drawable.play_method3, "人气登山", false);
                    WanFaBean bean4 = new WanFaBean(R.drawable.play_method4, "高颜值书店", false);
                    WanFaBean bean5 = new WanFaBean(R.drawable.play_method5, "博物馆", false);
                    WanFaBean bean6 = new WanFaBean(R.drawable.play_method6, "滑雪", false);
                    WanFaBean bean7 = new WanFaBean(R.drawable.play_method7, "蹦极", false);
                    WanFaBean bean8 = new WanFaBean(R.drawable.play_method8, "音乐会", false);
                    wanFaDao.insertWanFaBean(bean1);
                    wanFaDao.insertWanFaBean(bean2);
                    wanFaDao.insertWanFaBean(bean3);
                    wanFaDao.insertWanFaBean(bean4);
                    wanFaDao.insertWanFaBean(bean5);
                    wanFaDao.insertWanFaBean(bean6);
                    wanFaDao.insertWanFaBean(bean7);
                    wanFaDao.insertWanFaBean(bean8);

                    // Re-reads the table after inserting, so the list holds the rows as stored
                    // rather than the beans built above.
                    loaded.addAll(wanFaDao.getWanFaBeanList());

                } else {

                    loaded.addAll(wanFaBeanList);

                }

                // Posted through the grid's view, so a fragment that has been left before the read
                // finishes gets nothing, instead of a crash.
                rvWf.post(new Runnable() {
                    @Override
                    public void run() {

                        // Each resume recounts from zero over the freshly loaded list.
                        count = 0;
                        list.clear();
                        list.addAll(loaded);
                        for (WanFaBean bean : list) {


                            // Example: if three rows have isJs() true, count ends at 3 and the
                            // header reads "3/8".
                            if (bean.isJs()) {

                                count++;

                            }
                        }

                        wanFaAdapter.notifyDataSetChanged();
                        // A logged-out user always sees "0/8", whatever count holds.
                        if (ResponseUtils.isLogin()) {
                            tvJsNum.setText(count + "/8");
                        } else {
                            tvJsNum.setText("0/8");
                        }
                    }
                });
            }
        }).start();

        // The header refresh runs on every resume, in parallel with the list reload; the two do
        // not wait on each other.
        if (ResponseUtils.isLogin()) {

            LoginUtil.getUserInfo(new LoginUtil.DataInfoListener() {
                @Override
                public void success(RespUserInfoBean.UserInfo data) {
                    tvUserName.setText(data.getUserName());

                    // An empty or null avatar falls back to the default image instead of asking
                    // Glide to load it.
                    if (!StringUtils.isEmpty(data.getAvatar())) {
                        Glide.with(requireActivity()).load(data.getAvatar()).fitCenter().into(civUser);
                    } else {
                        civUser.setImageResource(R.drawable.default_img);
                    }
                }

                @Override
                public void error(String msg) {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                }
            });


        } else {
            // When logged out, the header resets to a placeholder name and the default image,
            // clearing any earlier user's details.
            tvUserName.setText("用户名");
            civUser.setImageResource(R.drawable.default_img);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any returned Intent under 2457 is read, and only a non-empty
        // resultKey extra counts as a login.
        if (requestCode == 2457 && data != null) {
            try {
                String responseVal = data.getStringExtra("resultKey");
                if (!StringUtils.isEmpty(responseVal)) {


                    // The returned string is stored as the user token before the user-info request
                    // is made. The header then updates from that response in the same way onResume
                    // does.
                    ResponseUtils.setUserToken(responseVal);
                    LoginUtil.getUserInfo(new LoginUtil.DataInfoListener() {
                        @Override
                        public void success(RespUserInfoBean.UserInfo data) {
                            tvUserName.setText(data.getUserName());
                            if (!StringUtils.isEmpty(data.getAvatar())) {
                                Glide.with(requireActivity()).load(data.getAvatar()).fitCenter().into(civUser);
                            } else {
                                civUser.setImageResource(R.drawable.default_img);
                            }
                        }

                        @Override
                        public void error(String msg) {
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                        }
                    });

                }
            } catch (Exception e) {
                // Any exception while reading the result or starting the request is printed and
                // swallowed, leaving the header as it was.
                e.printStackTrace();
            }
        }


    }


}
