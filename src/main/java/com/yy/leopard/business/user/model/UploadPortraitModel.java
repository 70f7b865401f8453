/*
 * Relays portrait-upload results to the UI. onCreate builds a repository and copies each value it
 * publishes into this model's own LiveData, and upload passes requests on to that repository.
 * onCreate must therefore run before upload or getUploadPortraitLiveData return anything usable.
 */
package com.yy.leopard.business.user.model;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.user.repository.UploadPortraitRepository;
import com.yy.leopard.business.user.response.UploadPortraitResponse;

public class UploadPortraitModel extends BaseViewModel{
    private UploadPortraitRepository repository;

    private MutableLiveData<UploadPortraitResponse> uploadPortraitLiveData;

    @Override
    protected void onCreate() {
        repository = new UploadPortraitRepository();
        uploadPortraitLiveData = new MutableLiveData<>();
        // Observes with this model as the lifecycle owner, so every repository value, failure
        // bodies included, reaches observers of uploadPortraitLiveData unchanged.
        repository.getUploadPortraitLiveData().observe(this, new Observer<UploadPortraitResponse>() {
            @Override
            public void onChanged(@Nullable UploadPortraitResponse response) {
                uploadPortraitLiveData.setValue(response);
            }
        });
    }

    public MutableLiveData<UploadPortraitResponse> getUploadPortraitLiveData() {
        return uploadPortraitLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public void upload(int source, String path) {
        repository.upload(source, path);
    }
}
