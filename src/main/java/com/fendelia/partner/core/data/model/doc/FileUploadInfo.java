package com.fendelia.partner.core.data.model.doc;

/**
 * One uploaded file. capturedOffline is TRUE only on the reply the offline layer makes up while
 * the upload waits in the queue.
 */
public class FileUploadInfo {
    public String key;
    public Boolean capturedOffline;

    public Boolean getCapturedOffline() {
        return capturedOffline;
    }

    public String getKey() {
        return key;
    }

    public void setCapturedOffline(Boolean capturedOffline) {
        this.capturedOffline = capturedOffline;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
