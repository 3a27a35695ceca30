/*
 * Plain stand-in for Baidu's LocationClient (com.baidu.location): the location device is not
 * rebuilt. It reports the last location that Android's LocationManager has, with the address,
 * city and province that Android's Geocoder gives for it, on the main thread.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Unlike Baidu's client, nothing runs continuously: start and requestLocation each take Android's
 * newest last-known fix once, and stop has nothing to halt.
 */
public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        requestLocation();
    }

    public void stop() {
    }

    public void requestLocation() {
        BDLocation location = locate();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    private BDLocation locate() {
        Location best = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getAllProviders()) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
        } catch (SecurityException e) {
            best = null;
        }
        if (best == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, null, null, null);
        }
        String addr = null, city = null, province = null;
        if (option.needAddress) {
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    addr = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : a.getFeatureName();
                    city = a.getLocality();
                    province = a.getAdminArea();
                }
            } catch (Exception e) {
                addr = null;
            }
        }
        // Coordinates are Android's WGS84 values, not converted to the GCJ02 or BD09 systems Baidu
        // reports.
        return new BDLocation(BDLocation.TypeGpsLocation, best.getLatitude(), best.getLongitude(), addr, city, province);
    }
}
