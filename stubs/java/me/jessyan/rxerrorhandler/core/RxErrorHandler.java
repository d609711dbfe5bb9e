// Stands in for RxErrorHandler's core (me.jessyan.rxerrorhandler.core.RxErrorHandler): hands errors to the listener on the main thread.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mListener;

    public RxErrorHandler(Context context, ResponseErrorListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public void handleError(Throwable t) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> mListener.handleResponseError(mContext, t));
    }
}
