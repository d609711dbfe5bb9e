// Stands in for the MVPArms framework's lifecycle hook used by RxLifecycleUtils (no RxLifecycle library here).
package com.jess.arms.integration.lifecycle;

import io.reactivex.Observable;

/**
 * A view whose bound streams end when {@link #lifecycleEnd()} emits: an activity when it is
 * destroyed, a fragment when its view is destroyed.
 */
public interface Lifecycleable {

    Observable<Object> lifecycleEnd();
}
