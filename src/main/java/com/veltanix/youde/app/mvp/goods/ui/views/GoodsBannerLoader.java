/*
 * Loads each banner slide's image with Glide, treating the banner item as a goods gallery entry
 * and falling back to a default icon when loading fails.
 */
package com.veltanix.youde.app.mvp.goods.ui.views;

import android.content.Context;
import android.widget.ImageView;

import com.frame.library.bannar.loader.ImageLoader;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;

public class GoodsBannerLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path argument must be a GoodsGalleryBean, because it is cast directly and any other
        // item type throws ClassCastException.
        GlideArms.with(context).load(((GoodsBean.GoodsGalleryBean)path).getImg_url())
                .error(R.drawable.ic_action_default)
                .into(imageView);
    }
}
