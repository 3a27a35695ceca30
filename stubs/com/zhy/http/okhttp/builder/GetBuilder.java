/*
 * Stand-in for okhttputils' GetBuilder (com.zhy.http.okhttp): params go into the query.
 */
package com.zhy.http.okhttp.builder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    protected Request buildRequest() {
        HttpUrl.Builder target = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            target.addQueryParameter(param.getKey(), param.getValue());
        }
        return request().url(target.build()).get().build();
    }
}
