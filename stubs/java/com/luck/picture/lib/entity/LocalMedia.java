// Replacement for PictureSelector's LocalMedia: one picked picture. Nothing is cropped here, so
// the cut path is the picture's own path.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String mimeType;

    public LocalMedia(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }
}
