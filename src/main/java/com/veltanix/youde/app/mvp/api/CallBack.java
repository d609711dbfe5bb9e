/*
 * Generic callback that delivers typed data with a context and tag, or a failure message.
 */
package com.veltanix.youde.app.mvp.api;

import android.content.Context;

public interface CallBack<T> {
    public void onSuccess(T data, Context context, Object tag);

    public void onFailure(String msg);

}
