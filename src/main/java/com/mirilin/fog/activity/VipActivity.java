/*
 * Shows the membership purchase screen: on creation it fetches the product list from the server
 * into a horizontal list, then lets the user pick a product and a payment method and place an
 * order. The selected product (currentPosition) decides which agreements and payment methods are
 * visible. The static init flags in InitPayConfig and payType (1 WeChat, 2 Alipay) decide whether
 * paying is allowed. Paying first requests an order from the server, then hands the result to the
 * WeChat SDK, an H5 pay page or Alipay. Login is started for result, and the user header is
 * refreshed on every resume and after a login returns a token.
 */
package com.mirilin.fog.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.mirilin.fog.R;
import com.mirilin.fog.adapter.VipPriceAdapter;
import com.mirilin.fog.config.InitAdConfig;
import com.mirilin.fog.currentActivity.CommentActivity;
import com.mirilin.fog.databinding.ActivityVipBinding;
import com.mirilin.fog.utils.ResponseUtils;
import com.mirilin.fog.utils.cmzutil.LoginUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.bean.req.ReqRechageBean;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.bean.resp.RespRechageBean;
import com.galrera.framework.bean.resp.RespUserInfoBean;
import com.galrera.framework.pay.InitPayConfig;
import com.galrera.framework.pay.alipay.AlipayUtils;
import com.galrera.framework.pay.alipay.NotifyListener;
import com.galrera.framework.pay.wxpay.WXPayUtil;
import com.galrera.framework.request.RequestGetOrderInfo;
import com.galrera.framework.request.RequestGetProductInfo;
import com.galrera.framework.ui.LoginBaseActivity;
import com.galrera.framework.ui.PayWebBaseActivity;
import com.galrera.framework.util.EmptyUtils;

import java.util.ArrayList;
import java.util.Calendar;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class VipActivity extends AppCompatActivity {
    private ActivityVipBinding binding;
    private static final String TAG = "vipactivity";
    /**
     * Selected payment method: 1 means WeChat (layoutWeixin), 2 means Alipay (layoutZhifubao). It
     * starts at WeChat and is rewritten by the pay-method taps and by showXy/clickShowXy when a
     * product or the SDK flags rule out WeChat.
     */
    private int payType = 1;
    /**
     * Products returned by getPriceData; the adapter is built over it and every selection and pay
     * step indexes it with currentPosition, so it stays empty until the network response arrives.
     */
    private ArrayList<RechageBean> list = new ArrayList<>();
    private VipPriceAdapter vipPriceAdapter;
    /**
     * Index into list of the selected product; it starts at 0, which is why the first product is
     * preselected when the data loads.
     */
    private int currentPosition = 0;
    /**
     * Minimum gap in milliseconds between accepted taps on the pay button; together with
     * lastClickTime it debounces ordering.
     */
    private int MIN_CLICK_DELAY_TIME = 2500;
    /**
     * Time of the last accepted pay tap; 0 means the first tap always passes the gap check.
     */
    private long lastClickTime = 0;
    private PromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip);
        binding.setLifecycleOwner(this);

        // initView must run before initListen, because initListen registers a listener on
        // vipPriceAdapter, which initAdapter creates; reversed, that call hits a null adapter.
        // initData only starts an asynchronous request, so its results arrive after the listeners
        // are set.
        initView();
        initData();
        initListen();
    }

    private void initListen() {
        // The header row opens the login screen only when no user is logged in; a tap while logged
        // in does nothing. The extras match login(), and the result returns to onActivityResult
        // under request code 2457.
        binding.llLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ResponseUtils.isLogin()) {
                    Intent intent = new Intent(VipActivity.this, LoginBaseActivity.class);
                    intent.putExtra("myAppId", "fog");
                    intent.putExtra("requestCode", 2457);
                    intent.putExtra("resultKey", "resultKey");
                    intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
                    intent.putExtra("appVersion", "1.0.4");
                    intent.putExtra("platform", "android");
                    startActivityForResult(intent, 2457);
                }
            }
        });

        // The four agreement links all open CommentActivity, passing a keyword that selects the
        // document and the title to show.
        binding.tvDyxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VipActivity.this, CommentActivity.class)
                        .putExtra("keyword", "app.renewal.agreement")
                        .putExtra("title", "自动订阅协议"));
            }
        });

        binding.tvFwxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VipActivity.this, CommentActivity.class)
                        .putExtra("keyword", "app.vip.service.protocol")
                        .putExtra("title", "会员服务协议"));
            }
        });

        binding.tvYhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VipActivity.this, CommentActivity.class)
                        .putExtra("keyword", "app.protocol.url")
                        .putExtra("title", "用户协议"));
            }
        });

        binding.tvYszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VipActivity.this, CommentActivity.class)
                        .putExtra("keyword", "app.privacy.url")
                        .putExtra("title", "隐私政策"));
            }
        });

        // Choosing a pay method only stores payType and updates the two radio icons; whether that
        // SDK is initialized is checked later by the pay button.
        binding.layoutWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                updatePayChoose(payType);
            }
        });

        binding.layoutZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                updatePayChoose(payType);
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipActivity.this.finish();
            }
        });

        binding.tvToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is accepted only if more than 2500 ms passed since the last accepted one.
                // E.g. after an accepted tap at 10000, a tap at 12000 is ignored (2000 ≤ 2500) and
                // leaves lastClickTime at 10000, so a tap at 12600 is accepted.
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    // Paying proceeds only when the chosen method's SDK reported initialization
                    // (either WeChat flag for 1, the Alipay flag for 2) and the agreement box is
                    // ticked. An unticked box shows a toast. A method whose flag is false falls to
                    // the network error dialog even if the box is ticked.
                    if ((InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG) && payType == 1) {
                        if (binding.cb.isChecked()) {
                            toPay(payType);
                        } else {
                            Toast.makeText(VipActivity.this, "请先勾选相关协议", Toast.LENGTH_SHORT).show();
                        }
                    } else if (InitPayConfig.ALI_INIT_FLAG && payType == 2) {
                        if (binding.cb.isChecked()) {
                            toPay(payType);
                        } else {
                            Toast.makeText(VipActivity.this, "请先勾选相关协议", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        promptDialog.showError("请检查网络后重启应用");
                    }
                }
            }
        });

        vipPriceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Marks only the tapped item with itemSelect "1" and every other item "0", then
                // redraws; e.g. with three products, tapping position 2 gives "0", "0", "1".
                currentPosition = position;
                for (int i = 0; i < list.size(); i++) {
                    if (i == currentPosition) {
                        list.get(i).setItemSelect("1");
                    } else {
                        list.get(i).setItemSelect("0");
                    }
                }
                vipPriceAdapter.notifyDataSetChanged();

                RechageBean rechageBean = list.get(currentPosition);
                // The pay button shows the chosen product's name and sale price, followed by the
                // yuan unit.
                binding.tvToPay.setText("开通" + list.get(currentPosition).getName() + ":" + list.get(currentPosition).getSalePrice() + "元");
                // clickShowXy also unticks the agreement box, so each product change requires
                // agreeing again.
                clickShowXy();
            }
        });
    }

    /**
     * 根据产品类型显示协议和支付方式：连续订阅只支持支付宝，单次支持微信和支付宝
     */
    private void showXy() {
        // Runs after the product list loads. signType 1 marks a continuous subscription: WeChat
        // and the service agreement are hidden, and the subscription agreement and renewal note
        // are shown. If Alipay is initialized it becomes the forced method; otherwise no pay
        // method row remains visible.
        if (list.get(currentPosition).getSignType() == 1) {
            //连续
            binding.layoutWeixin.setVisibility(View.GONE);
            binding.tvFwxy.setVisibility(View.GONE);
            binding.tvDyxy.setVisibility(View.VISIBLE);
            binding.tvNext.setVisibility(View.VISIBLE);

            if (InitPayConfig.ALI_INIT_FLAG) {
                payType = 2;
                updatePayChoose(payType);
            }
            if (InitPayConfig.ALI_INIT_FLAG) {
                binding.layoutZhifubao.setVisibility(View.VISIBLE);
            } else {
                binding.layoutZhifubao.setVisibility(View.GONE);
            }
        } else {
            binding.tvFwxy.setVisibility(View.VISIBLE);
            binding.tvDyxy.setVisibility(View.GONE);
            binding.tvNext.setVisibility(View.GONE);

            // For a one-off product with WeChat available, only the icons are set to WeChat;
            // payType keeps its current value, which is 1 on first load because the field starts
            // there.
            if ((InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG)) {
                binding.layoutWeixin.setVisibility(View.VISIBLE);
                updatePayChoose(1);
                if (InitPayConfig.ALI_INIT_FLAG) {
                    binding.layoutZhifubao.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutZhifubao.setVisibility(View.GONE);
                }
            } else {
                // Without WeChat, Alipay becomes the only option when its flag is set; if neither
                // flag is set, both method rows are hidden.
                binding.layoutWeixin.setVisibility(View.GONE);
                if (InitPayConfig.ALI_INIT_FLAG) {
                    payType = 2;
                    binding.layoutZhifubao.setVisibility(View.VISIBLE);
                    updatePayChoose(payType);
                } else {
                    binding.layoutZhifubao.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 根据产品类型显示协议和支付方式：连续订阅只支持支付宝，单次支持微信和支付宝
     */
    private void clickShowXy() {
        // Unlike showXy, this runs on every product tap. It first unticks the agreement box. In
        // the one-off branch with WeChat available it leaves the current pay-method choice
        // untouched, so a user who picked Alipay keeps it.
        binding.cb.setChecked(false);

        if (list.get(currentPosition).getSignType() == 1) {
            //连续
            binding.tvFwxy.setVisibility(View.GONE);
            binding.tvDyxy.setVisibility(View.VISIBLE);
            binding.layoutWeixin.setVisibility(View.GONE);
            binding.tvNext.setVisibility(View.VISIBLE);

            if (InitPayConfig.ALI_INIT_FLAG) {
                payType = 2;
                updatePayChoose(payType);
            }

            if (InitPayConfig.ALI_INIT_FLAG) {
                binding.layoutZhifubao.setVisibility(View.VISIBLE);
            } else {
                binding.layoutZhifubao.setVisibility(View.GONE);
            }
        } else {
            binding.tvFwxy.setVisibility(View.VISIBLE);
            binding.tvDyxy.setVisibility(View.GONE);
            binding.tvNext.setVisibility(View.GONE);

            //支持微信和支付宝
            if ((InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG)) {
                binding.layoutWeixin.setVisibility(View.VISIBLE);
                if (InitPayConfig.ALI_INIT_FLAG) {
                    binding.layoutZhifubao.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutZhifubao.setVisibility(View.GONE);
                }
            } else {
                binding.layoutWeixin.setVisibility(View.GONE);
                if (InitPayConfig.ALI_INIT_FLAG) {
                    payType = 2;
                    binding.layoutZhifubao.setVisibility(View.VISIBLE);
                    updatePayChoose(payType);
                } else {
                    binding.layoutZhifubao.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 根据类型更新支付方式选择
     */
    private void updatePayChoose(int payType) {
        // Only the icons' selected state changes here; the payType field is not written. Any value
        // other than 1 or 2 shows WeChat as selected.
        if (payType == 1) {
            binding.ivPayTypeWeixin.setSelected(true);
            binding.ivPayTypeZhifubao.setSelected(false);
        } else if (payType == 2) {
            binding.ivPayTypeWeixin.setSelected(false);
            binding.ivPayTypeZhifubao.setSelected(true);
        } else {
            binding.ivPayTypeWeixin.setSelected(true);
            binding.ivPayTypeZhifubao.setSelected(false);
        }
    }

    /**
     * The response callback captures the payType parameter, not the field, so switching methods
     * while a request is in flight does not change how that order is paid; the chosen product is
     * captured as rechageBean before the request.
     */
    private void toPay(int payType) {
        try {
            if (list == null || list.size() == 0) {
                promptDialog.showError("获取不到支付产品");
            }
            // A logged-out user is sent to login instead of ordering; a logged-in user whose
            // currentPosition lies outside the list gets no order request.
            if (ResponseUtils.isLogin()) {
                if (currentPosition >= 0 && currentPosition < list.size()) {
                    RechageBean rechageBean = list.get(currentPosition);
                    ReqOrderBean reqOrderBean = new ReqOrderBean();
                    reqOrderBean.setPayType(payType);
                    reqOrderBean.setToken(ResponseUtils.getUserToken());
                    //应用的 ID
                    reqOrderBean.setAppId("fog");
                    //获取渠道，使用 SPUtils 来获取。
                    reqOrderBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no"));
                    reqOrderBean.setProductId(rechageBean.getProductId());
                    RequestGetOrderInfo.getData(reqOrderBean, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                            promptDialog.showError("支付失败，请稍后重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The raw body is first unwrapped, then parsed twice: as RespCommon to
                            // check that code is "0" (otherwise the server's msg is shown), and
                            // again as RespOrderBean for the payment data.
                            response = ResponseBaseUtils.getRealResponse(response);
                            Log.d(TAG, "getPrepayId success=====" + response);
                            if (EmptyUtils.isNotEmpty(response)) {
                                RespCommon mRespCommon = new Gson().fromJson(response, RespCommon.class);
                                if (mRespCommon == null || !"0".equals(mRespCommon.getCode())) {
                                    promptDialog.showError(mRespCommon == null ? "支付异常" : mRespCommon.getMsg());
                                    return;
                                }

                                RespOrderBean orderBean = new Gson().fromJson(response, RespOrderBean.class);
                                if (payType == 1) {
                                    // For WeChat, a non-blank mwebUrl means H5 payment:
                                    // PayWebBaseActivity loads that URL with the trade number and
                                    // pay domain under request code 2184. A blank one means the
                                    // order is paid through the WeChat SDK instead.
                                    if (!StringUtils.isTrimEmpty(orderBean.getData().getMwebUrl())) {
                                        Intent intent = new Intent(VipActivity.this, PayWebBaseActivity.class);
                                        intent.putExtra("appId", "fog");
                                        intent.putExtra("title", "正在支付...");
                                        intent.putExtra("url", orderBean.getData().getMwebUrl());
                                        intent.putExtra("outTradeNo", orderBean.getData().getOutTradeNo());
                                        intent.putExtra("domain", orderBean.getData().getPayDomain());
                                        intent.putExtra("requestCode", 2184);
                                        intent.putExtra("resultKey", "resultKey");
                                        startActivityForResult(intent, 2184);
                                    } else {
                                        WXPayUtil.startPay(orderBean, rechageBean);
                                    }
                                } else if (payType == 2) {
                                    // Alipay reports back through NotifyListener; on success the
                                    // order's prepayid is sent back through
                                    // AlipayUtils.notifyOrder and the login data is refreshed so
                                    // the VIP state can update.
                                    AlipayUtils alipayUtils = new AlipayUtils(VipActivity.this, new NotifyListener() {
                                        @Override
                                        public void success(Object o) {
                                            promptDialog.showSuccess("支付成功");
                                            AlipayUtils.notifyOrder(orderBean.getData().getPrepayid());
                                            ResponseUtils.updateLogin();
                                        }

                                        @Override
                                        public void error(Object o) {
                                            promptDialog.showError("支付失败");
                                        }
                                    });
                                    alipayUtils.startPay(orderBean, rechageBean);
                                }
                            } else {
                                promptDialog.showError("支付异常");
                            }
                        }
                    });
                }
            } else {
                login();
            }
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request are reported as a generic
            // payment failure.
            e.printStackTrace();
            promptDialog.showError("支付失败，请稍后重试");
        }
    }

    /**
     * 登录
     */
    private void login() {
        // Starts login for result under request code 2457, passing the app id, the stored channel
        // number (with a fallback default), the app version and the platform.
        Intent intent = new Intent(VipActivity.this, LoginBaseActivity.class);
        intent.putExtra("myAppId", "fog");
        intent.putExtra("requestCode", 2457);
        intent.putExtra("resultKey", "resultKey");
        intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
        intent.putExtra("appVersion", "1.0.4");
        intent.putExtra("platform", "android");
        startActivityForResult(intent, 2457);
    }

    private void initData() {
        getPriceData();
    }

    private void initView() {
        initDialog();
        initAdapter();

        //向微信注册
        WXPayUtil.registerApp(VipActivity.this);
    }

    private void initDialog() {
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(800);//设置动画时长
    }

    private void initAdapter() {
        // Products are laid out horizontally. The adapter is built over list, which getPriceData
        // fills before calling notifyDataSetChanged.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rv.setLayoutManager(linearLayoutManager);
        vipPriceAdapter = new VipPriceAdapter(R.layout.item_vip_price, list);
        binding.rv.setAdapter(vipPriceAdapter);
    }

    private void getPriceData() {
        try {
            ReqRechageBean reqRechageBean = new ReqRechageBean();
            reqRechageBean.setAppId("fog");
            reqRechageBean.setToken(ResponseUtils.getUserToken());
            RequestGetProductInfo.getData(reqRechageBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure is only logged, leaving the list empty and the pay button
                    // label unchanged.
                    Log.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "h返回:" + response);
                    RespRechageBean mResultRespBean = new Gson().fromJson(response, RespRechageBean.class);
                    // Data is used only when code is "0" and the product list is non-empty. The
                    // new items are appended, and the item at currentPosition (0 on first load) is
                    // preselected before the label, agreements and pay methods are set up.
                    if (mResultRespBean != null && "0".equals(mResultRespBean.getCode())) {
                        if (mResultRespBean.getData() != null && !mResultRespBean.getData().isEmpty()) {
                            list.addAll(mResultRespBean.getData());
                            list.get(currentPosition).setItemSelect("1");
                            vipPriceAdapter.notifyDataSetChanged();
                            binding.tvToPay.setText("开通" + list.get(currentPosition).getName() + ":" + list.get(currentPosition).getSalePrice() + "元");

                            //根据选中产品显示协议和支付方式
                            showXy();

                            // Each continuous product overwrites the renewal note, so with several
                            // of them the last one in the list sets the monthly amount shown.
                            for (RechageBean rechageBean : list) {
                                if (rechageBean.getSignType() == 1) {
                                    binding.tvNext.setText("体验结束后" + rechageBean.getSingleAmount() + "元/月" + getResources().getString(R.string.price_next));
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "h返回:" + e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including after the login or pay-page screens
        // close, so the header shows the latest login and VIP state. Logged-out users see the
        // login prompt and the default avatar, with the VIP badge hidden.
        if (ResponseUtils.isLogin()) {
            LoginUtil.getUserInfo(new LoginUtil.DataInfoListener() {
                @Override
                public void success(RespUserInfoBean.UserInfo data) {
                    setViewInfo(data);
                }

                @Override
                public void error(String errorMsg) {
                    Toast.makeText(VipActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                }
            });
        } else {
            binding.rechageUsername.setText("请点击登录");
            binding.tvUserDesc.setText("登录体验更多");

            binding.ivVipTip.setVisibility(View.GONE);
            Glide.with(this).load(R.drawable.default_img).fitCenter().into(binding.ivUserHeard);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the social share API first.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // A login result carries the user token in the resultKey extra; a non-empty token is
        // stored, and the user info is fetched to refresh the header.
        if (requestCode == 2457) {
            if (data != null) {
                try {
                    String resultKey = data.getStringExtra("resultKey");
                    if (!StringUtils.isEmpty(resultKey)) {
                        ResponseUtils.setUserToken(resultKey);

                        LoginUtil.getUserInfo(new LoginUtil.DataInfoListener() {
                            @Override
                            public void success(RespUserInfoBean.UserInfo data) {
                                setViewInfo(data);
                            }

                            @Override
                            public void error(String errorMsg) {
                                Toast.makeText(VipActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setViewInfo(RespUserInfoBean.UserInfo data) {
        binding.rechageUsername.setText(data.getUserName());

        // The VIP badge is shown only when the pay feature flag is on; its image then reflects the
        // VIP state set below.
        if (InitAdConfig.isOpenPayFlag()) {
            //是否开启支付
            binding.ivVipTip.setVisibility(View.VISIBLE);
        } else {
            binding.ivVipTip.setVisibility(View.GONE);
        }

        //用户头像
        if (!StringUtils.isEmpty(data.getAvatar())) {
            Glide.with(this).load(data.getAvatar()).fitCenter().into(binding.ivUserHeard);
        } else {
            Glide.with(this).load(R.drawable.default_img).fitCenter().into(binding.ivUserHeard);
        }

        //是否会员
        if (ResponseUtils.isVipUser()) {
            binding.ivVipTip.setImageResource(R.drawable.vip_s);
            binding.tvUserDesc.setText("你的会员还剩" + ResponseUtils.getExpiresDateDays() + "天");
        } else {
            binding.ivVipTip.setImageResource(R.drawable.vip_n);
            binding.tvUserDesc.setText("您还不是会员哦~");
        }
    }
}
