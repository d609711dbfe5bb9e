// Stands in for the MVPArms framework's generated GlideRequest; wraps a Glide 4.8.0 RequestBuilder.
package com.jess.arms.http.imageloader.glide;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

public class GlideRequest<T> {
    private RequestBuilder<T> mBuilder;
    // Glide 4.8.0 loads resource ids through AppCompat, which is not on the class path: the ids
    // are kept and handed on as drawables in into().
    private int mPlaceholder, mError;

    GlideRequest(RequestBuilder<T> builder) {
        this.mBuilder = builder;
    }

    public GlideRequest<T> placeholder(@DrawableRes int resourceId) {
        mPlaceholder = resourceId;
        return this;
    }

    public GlideRequest<T> error(@DrawableRes int resourceId) {
        mError = resourceId;
        return this;
    }

    public GlideRequest<T> override(int width, int height) {
        mBuilder = mBuilder.apply(RequestOptions.overrideOf(width, height));
        return this;
    }

    public ViewTarget<ImageView, T> into(ImageView view) {
        if (mPlaceholder != 0) {
            mBuilder = mBuilder.apply(RequestOptions.placeholderOf(view.getContext().getResources().getDrawable(mPlaceholder)));
        }
        if (mError != 0) {
            mBuilder = mBuilder.apply(RequestOptions.errorOf(view.getContext().getResources().getDrawable(mError)));
        }
        return mBuilder.into(view);
    }
}
