/*
 * Shows the outcome of a WeChat payment and then closes itself. The WeChat open SDK API is created
 * with the configured app id and is given each incoming intent, which it dispatches to onReq or
 * onResp. onResp acts only on responses whose type is 5. For those, it shows a dialog for the
 * result code and finishes when the user dismisses it. A success also refreshes login state and,
 * on confirm, posts a paySuccess event on EventBus.
 */
package com.mirilin.fog.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.kongzue.dialog.v2.DialogSettings;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;
import com.mirilin.fog.bean.MessageEvent;
import com.mirilin.fog.utils.ResponseUtils;
import com.galrera.framework.pay.InitPayConfig;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;
    private PromptDialog promptDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // handleIntent parses the result carried by the launch intent and calls back into this
        // activity as the handler.
        api = WXAPIFactory.createWXAPI(this, InitPayConfig.WECHAT_APP_ID);
        api.handleIntent(getIntent(), this);

        //全局设置 Dialog 主题
        DialogSettings.use_blur = true;
        // These assignments change static settings of the dialog library, so they apply to every
        // dialog it shows afterwards, not only to this screen.
        DialogSettings.style = 2;
        DialogSettings.tip_theme = 1;
        DialogSettings.dialog_theme = 0;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new result rather than the intent the activity was
        // first launched with.
        setIntent(intent);;
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e(TAG, "Luke = "+resp.toString());
        // A new PromptDialog is built on every response, but only the default branch uses it.
        promptDialog = new PromptDialog(this);
        // Responses of any other type get no dialog and no finish, so the activity stays open.
        if(resp.getType()==5){
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // Every branch reports RESULT_OK, so a caller cannot tell the outcome from the
                    // result code alone.
                    setResult(RESULT_OK);
                    ResponseUtils.updateLogin();
                    // Only the confirm callback posts paySuccess before finishing; the cancel
                    // callback just finishes, so subscribers hear nothing.
                    new XPopup.Builder(this)
                            .asConfirm("提示","支付成功","", "确定"
                                    , () ->{
                                        EventBus.getDefault().post(new MessageEvent("paySuccess",""));
                                        this.finish();
                                    } ,
                                    () -> {
                                        this.finish();
                                    }, false)
                            .show();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    setResult(RESULT_OK);
                    new XPopup.Builder(this)
                            .asConfirm("提示","支付取消","", "确定"
                                    , () -> {this.finish();} ,
                                    () -> {this.finish();}, false)
                            .show();
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    setResult(RESULT_OK);
                    new XPopup.Builder(this)
                            .asConfirm("提示","支付失败","", "确定"
                                    , () -> {this.finish();} ,
                                    () -> {this.finish();}, false)
                            .show();
                    break;
                default:
                    // Any other error code skips the popup and finishes right after showing the
                    // prompt.
                    promptDialog.showError("支付失败");
                    setResult(RESULT_OK);
                    this.finish();
                    break;
            }
        }
    }
}
