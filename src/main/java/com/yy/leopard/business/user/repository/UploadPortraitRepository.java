/*
 * Uploads a portrait file under the "userIcon" name to the user icon endpoint, with the source
 * sent as a string parameter. The response is published to one LiveData owned by this instance.
 * Success and failure both set that same LiveData, so observers must tell them apart from the
 * response itself.
 */
package com.yy.leopard.business.user.repository;

import android.arch.lifecycle.MutableLiveData;

import com.yy.http.utils.HttpMediaType;
import com.yy.leopard.business.user.response.UploadPortraitResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.io.File;
import java.util.HashMap;

public class UploadPortraitRepository {

    private MutableLiveData<UploadPortraitResponse> uploadPortraitLiveData;

    public UploadPortraitRepository(){
        uploadPortraitLiveData = new MutableLiveData<>();
    }

    public void upload(int source, String filePath){
        HashMap params = new HashMap<>(1);
        // The source is sent as its decimal string, so 2 becomes "2".
        params.put("source", source + "");
        HttpApiManger.getInstance().uploadFile("userIcon", "/upload/userIcon", HttpMediaType.NONE, params, new File(filePath), null, new GeneralRequestCallBack<UploadPortraitResponse>() {
            @Override
            protected void onFailure(UploadPortraitResponse t, int code, String msg) {
                uploadPortraitLiveData.setValue(t);
            }

            @Override
            protected void onSuccess(UploadPortraitResponse response) {
                uploadPortraitLiveData.setValue(response);
            }
        });

    }

    public MutableLiveData<UploadPortraitResponse> getUploadPortraitLiveData() {
        return uploadPortraitLiveData;
    }
}
