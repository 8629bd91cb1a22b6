// Replacement for youth banner's ImageLoader: how the banner loads one image into its page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /** Shows path (whatever the banner was given in setImages) in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
