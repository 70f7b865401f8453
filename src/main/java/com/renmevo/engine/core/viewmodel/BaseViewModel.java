package com.renmevo.engine.core.viewmodel;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.NonNull;

/**
 * Base of the app's view models. ViewModelHelper runs onCreate once per model, when it first hands
 * the model out, so fields set there are null before that; a model kept across a configuration
 * change is not created again.
 * The model is itself a LifecycleOwner, active from onCreate until it is cleared, so it can observe
 * its repositories' LiveData with this.
 */
public abstract class BaseViewModel extends ViewModel implements LifecycleOwner {

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    protected abstract void onCreate();

    void create() {
        if (lifecycle.getCurrentState() == Lifecycle.State.INITIALIZED) {
            lifecycle.markState(Lifecycle.State.RESUMED);
            onCreate();
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /**
     * Ends the lifecycle, which removes the model's observers.
     */
    @Override
    protected void onCleared() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }
}
