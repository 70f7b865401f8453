package com.renmevo.engine.core.viewmodel;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Gets a view model scoped to an activity or a fragment, created on the first request.
 */
public class ViewModelHelper {

    public static <T extends BaseViewModel> T getViewModel(FragmentActivity activity, Class<T> modelClass) {
        T model = ViewModelProviders.of(activity).get(modelClass);
        model.create();
        return model;
    }

    public static <T extends BaseViewModel> T getViewModel(Fragment fragment, Class<T> modelClass) {
        T model = ViewModelProviders.of(fragment).get(modelClass);
        model.create();
        return model;
    }
}
