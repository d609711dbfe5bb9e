// Stand-in for the unserved library class com.frame.library.bannar.loader.ImageLoader, written from its callers.
package com.frame.library.bannar.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one banner item (an element of the list given to Banner.setImages) into a page's ImageView.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
