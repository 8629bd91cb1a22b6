// Replacement for PictureSelector's PictureFileUtils: the picker's cache folder, which holds the
// copies of pictures picked through a content Uri or taken with the camera.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    /** The cache folder, made if missing. */
    public static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot make " + dir);
        }
        return dir;
    }

    /** Deletes the files in the cache folder. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = cacheDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
