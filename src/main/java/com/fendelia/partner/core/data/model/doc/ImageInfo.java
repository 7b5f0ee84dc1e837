/*
 * Describes one captured image: a content Uri, a file path, and boxed integer fields for origin
 * state, page number and quality. Each field stays null until its setter is called.
 */
package com.fendelia.partner.core.data.model.doc;

import android.net.Uri;

public class ImageInfo {
    /**
     * The Uri and the path are kept separately and nothing here ties one to the other, so callers
     * must keep them consistent.
     */
    public Uri capturedUri;
    public String imagePath;
    public Integer imageOriginState;
    public Integer pageNumber;
    public Integer quality;

    public Uri getCapturedUri() {
        return capturedUri;
    }

    public Integer getImageOriginState() {
        return imageOriginState;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getQuality() {
        return quality;
    }

    public void setCapturedUri(Uri capturedUri) {
        this.capturedUri = capturedUri;
    }

    public void setImageOriginState(Integer imageOriginState) {
        this.imageOriginState = imageOriginState;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setQuality(Integer quality) {
        this.quality = quality;
    }
}
