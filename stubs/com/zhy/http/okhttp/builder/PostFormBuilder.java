/*
 * Stand-in for okhttputils' PostFormBuilder (com.zhy.http.okhttp): a form, or a multipart body
 * once a file is added.
 */
package com.zhy.http.okhttp.builder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final List<Object[]> files = new ArrayList<>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    @Override
    protected Request buildRequest() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
            for (Object[] file : files) {
                // okhttputils guesses each file's media type from its name; this stub always sends
                // application/octet-stream.
                multipart.addFormDataPart((String) file[0], (String) file[1],
                        RequestBody.create(MediaType.parse("application/octet-stream"), (File) file[2]));
            }
            body = multipart.build();
        }
        return request().url(url).post(body).build();
    }
}
