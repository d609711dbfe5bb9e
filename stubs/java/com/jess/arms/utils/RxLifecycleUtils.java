// Stands in for the MVPArms framework's RxLifecycleUtils, written from the app's callers.
package com.jess.arms.utils;

import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;

import io.reactivex.ObservableTransformer;

public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /**
     * Completes the stream when the view (a {@link Lifecycleable} activity or fragment) is destroyed;
     * the upstream is disposed.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        return upstream -> upstream.takeUntil(((Lifecycleable) view).lifecycleEnd());
    }
}
