/*
 * Gives one device UUID per install. The single instance reads it from the device_id preference,
 * or creates a random one and saves it, then returns that same UUID on every call.
 */
package com.mirilin.fog.widget;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备标识：第一次生成一个 UUID 并存入偏好，之后一直用它
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    private static volatile DeviceUuidFactory instance;
    private final UUID uuid;

    private DeviceUuidFactory(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply() saves asynchronously, but the in-memory id is used straight away either way.
            prefs.edit().putString(PREFS_DEVICE_ID, id).apply();
        }
        uuid = UUID.fromString(id);
    }

    /**
     * Double-checked locking on the volatile field builds the instance once; the context passed on
     * later calls is ignored.
     */
    public static DeviceUuidFactory getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceUuidFactory.class) {
                if (instance == null) {
                    instance = new DeviceUuidFactory(context);
                }
            }
        }
        return instance;
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
