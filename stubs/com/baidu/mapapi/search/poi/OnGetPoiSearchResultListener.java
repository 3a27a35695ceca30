/*
 * Stand-in for Baidu's OnGetPoiSearchResultListener (com.baidu.mapapi).
 */
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);
}
