/*
 * Reports this device to the server. It builds a ReqAddDevice from the manufacturer, a device
 * UUID, a stored id and the channel name, then sends it through RequsetDevice.addData. Any
 * exception thrown while building or dispatching is caught and logged under TAG, so callers never
 * see a failure.
 */
package com.mirilin.fog.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mirilin.fog.widget.DeviceUuidFactory;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.req.ReqAddDevice;
import com.galrera.framework.request.RequsetDevice;

import okhttp3.Call;

public class DeviceUtils {
    private static String TAG = "DeviceUtils";

    public static void addDevice(Context mContext) {
        try {
            ReqAddDevice reqAddDevice = new ReqAddDevice();
            String brand = Build.MANUFACTURER;
            // The UUID is saved locally under "UUID" before the request is sent, so it persists
            // even if the send fails.
            String uuid = String.valueOf(DeviceUuidFactory.getInstance(mContext).getDeviceUuid());
            //保存到本地
            SharedPreferencesUtil.putString(mContext, "UUID", uuid);
            String oaId = SPUtils.getInstance().getString(Constants.APP_AOID, "");
            // Falls back to the UUID when no APP_AOID value is stored; an empty stored value makes
            // the device number equal to the UUID.
            if (StringUtils.isEmpty(oaId)) {
                oaId = uuid;
            }
            String channelNo = UmUtils.getChannelName(mContext);
            SPUtils.getInstance().put(Constants.APP_CHANNEL_NO, channelNo);
            reqAddDevice.setChannelId(channelNo);
            reqAddDevice.setDeviceNo(oaId);
            reqAddDevice.setDeviceName(brand);
            reqAddDevice.setAppId("fog");

            // Both callbacks are empty, so the server's reply and any later network failure go
            // unchecked. The surrounding catch covers only synchronous exceptions.
            RequsetDevice.addData(reqAddDevice, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {

                }
            });
        } catch (Exception e) {
            Log.e(TAG, "设备上报异常err =" + e.getMessage());
        }
    }
}
