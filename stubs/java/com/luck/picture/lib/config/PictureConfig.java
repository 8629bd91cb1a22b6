// Replacement for PictureSelector's PictureConfig: the constants the app uses.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** selectionMode: one picture. */
    public static final int SINGLE = 1;
    /** The request code the app picks pictures with. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
