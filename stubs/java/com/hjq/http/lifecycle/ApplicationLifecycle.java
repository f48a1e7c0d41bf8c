// Stand-in for the EasyHttp library's ApplicationLifecycle (not served by the registries here), written for this
// project; not the library's code.
package com.hjq.http.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** An owner for requests that live as long as the process: always resumed, never destroyed. */
public final class ApplicationLifecycle implements LifecycleOwner {

    private static final ApplicationLifecycle INSTANCE = new ApplicationLifecycle();

    public static ApplicationLifecycle getInstance() {
        return INSTANCE;
    }

    /** Unsafe: not bound to the main thread, so it may be used from any thread. */
    private final LifecycleRegistry mLifecycle = LifecycleRegistry.createUnsafe(this);

    private ApplicationLifecycle() {
        mLifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }
}
