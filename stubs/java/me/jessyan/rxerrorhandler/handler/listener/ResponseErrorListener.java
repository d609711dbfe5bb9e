// Stands in for RxErrorHandler's listener (me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener); the app's configuration supplies one.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {

    /**
     * Called on the main thread with the error of a failed request.
     */
    void handleResponseError(Context context, Throwable t);
}
