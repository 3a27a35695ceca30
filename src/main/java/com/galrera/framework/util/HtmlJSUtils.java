/*
 * Exposes two methods to page JavaScript in a WebView. callMsg packs a code and a message into a
 * Message and sends it to a Handler, and that Handler calls the listener's success or error method
 * on its own thread.
 */
package com.galrera.framework.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class HtmlJSUtils {
    /**
     * Message what codes: SUCCESS leads to listener.success, and FALI leads to listener.error.
     */
    public static final int FALI = 1;
    public static final int SUCCESS = 0;
    public static final String html_code ="HtmlCode";
    public static final String html_msg ="HtmlMsg";
    private Context mContext;
    private HtmlListener listener;

    public HtmlJSUtils(Context mContext, HtmlListener listener) {
        this.mContext = mContext;
        this.listener = listener;
    }

    @JavascriptInterface
    public void test(String name) {
        Toast.makeText(mContext,"test" + name, Toast.LENGTH_SHORT).show();

    }

    /**
     * JavaScript calls arrive off the main thread, so the strings travel through the handler. The
     * catch path spells the same bundle keys as literals.
     */
    @JavascriptInterface
    public void callMsg(String HtmlCode, String HtmlMsg) {
        try {
            Message msg = new Message();
            msg.what = SUCCESS;
            Bundle bundle = new Bundle();
            bundle.putString(html_code, HtmlCode);
            bundle.putString(html_msg, HtmlMsg);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }catch (Exception e){
            e.printStackTrace();
            Message msg = new Message();
            msg.what = FALI;
            Bundle bundle = new Bundle();
            bundle.putString("HtmlCode", HtmlCode);
            bundle.putString("HtmlMsg", HtmlMsg);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so that
     * thread needs a Looper. Any what other than SUCCESS ignores the bundle and calls error with
     * fixed strings.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==SUCCESS){
                String HtmlCode="";
                String HtmlMsg ="";
                Bundle   data = msg.getData();
                if (data!=null){
                    HtmlCode = msg.getData().getString(html_code);
                    HtmlMsg = msg.getData().getString(html_msg);
                }
                listener.success(HtmlCode,HtmlMsg);
            }else{
                listener.error("error","fail");
            }
        }
    };


    public interface HtmlListener{
        //HtmlCode 返回码
        //HtmlMsg 返回消息
        void success(String HtmlCode,String HtmlMsg);

        void error(String HtmlCode,String HtmlMsg);
    }


}
