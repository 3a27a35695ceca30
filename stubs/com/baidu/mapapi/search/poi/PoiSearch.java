/*
 * Stand-in for Baidu's PoiSearch (com.baidu.mapapi): the search server cannot be had, so this
 * searches the small place list places.tsv beside it (read once; name, address, city, province a line) for
 * the keyword in name or address, within the city when one is given, and answers on the main
 * thread.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private static List<PoiInfo> places;
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        if (keyword.isEmpty()) {
            return false;
        }
        for (PoiInfo place : places()) {
            boolean inCity = option.city == null || option.city.isEmpty()
                    || place.city.contains(option.city) || option.city.contains(place.city);
            if (inCity && (place.name.contains(keyword) || place.address.contains(keyword))) {
                found.add(place);
            }
        }
        PoiResult result = new PoiResult(found);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }

    /** The place list, read once. */
    private static synchronized List<PoiInfo> places() {
        if (places != null) {
            return places;
        }
        List<PoiInfo> list = new ArrayList<>();
        try (InputStream in = PoiSearch.class.getResourceAsStream("places.tsv")) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split("\t");
                if (parts.length == 4) {
                    PoiInfo info = new PoiInfo();
                    info.name = parts[0];
                    info.address = parts[1];
                    info.city = parts[2];
                    info.province = parts[3];
                    list.add(info);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("place list not readable", e);
        }
        places = list;
        return list;
    }
}
