/*
 * Upload request bean holding appId, token, a fileName and a java.io.File.
 */
package com.galrera.framework.bean.req;

import java.io.File;

public class ReqUploadFile {
    private String appId;
    private String token;
    private String fileName;
    /**
     * file is a java.io.File, which names a path rather than holding bytes, so the file must still
     * exist when it is read. fileName is set separately from it.
     */
    private File file;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

}
