// Stands in for the MVPArms framework's generated GlideRequests; wraps a Glide 4.8.0 RequestManager.
package com.jess.arms.http.imageloader.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

public class GlideRequests {
    private final RequestManager mRequestManager;

    GlideRequests(RequestManager requestManager) {
        this.mRequestManager = requestManager;
    }

    public GlideRequest<Drawable> load(Object model) {
        return new GlideRequest<>(mRequestManager.load(model));
    }
}
