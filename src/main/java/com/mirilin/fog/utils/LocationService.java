/*
 * Keeps one lazily built Baidu LocationClient whose callback hands each received location to every
 * listener queued since the previous one, then empties the queue, so a listener hears one
 * location. requestLocation queues the listener first, then either builds and starts the client or
 * asks the running client for a new location.
 */
package com.mirilin.fog.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位服务：百度定位的当前位置（地址、城市、省份、经纬度）
 */
public class LocationService {
    private static final LocationService INSTANCE = new LocationService();
    private LocationClient client;
    private final List<LocationListener> listeners = new ArrayList<>();

    public interface LocationListener {
        void onLocation(BDLocation location);
    }

    public static LocationService get() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Later calls return here, so the option and the Baidu callback are set up once per
        // process.
        if (client != null) {
            return;
        }
        client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                for (LocationListener listener : new ArrayList<>(listeners)) {
                    listener.onLocation(location);
                }
                listeners.clear();
            }
        });
        client.start();
    }

    /**
     * Asks for the current location; the listener hears it once.
     */
    public void requestLocation(Context context, LocationListener listener) {
        listeners.add(listener);
        if (client == null) {
            // No explicit request is sent here: the first queued listener is answered by the
            // location that start() delivers.
            init(context);
        } else {
            client.requestLocation();
        }
    }
}
