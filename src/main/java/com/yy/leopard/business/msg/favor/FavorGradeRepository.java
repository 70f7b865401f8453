/*
 * Wraps the grade list and set-score HTTP requests in LiveData. Each call makes a new
 * MutableLiveData, starts the request, and returns the LiveData at once without a value. Only
 * onSuccess is handled here, where it stores the parsed response; with no success the returned
 * LiveData is never given a value.
 */
package com.yy.leopard.business.msg.favor;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.business.msg.favor.response.FavorGradeListResponse;
import com.yy.leopard.business.msg.favor.response.FavorGradeSetScoreResponse;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;

public class FavorGradeRepository {
    public LiveData<FavorGradeListResponse> gradeList() {
        MutableLiveData<FavorGradeListResponse> liveData = new MutableLiveData<>();
        HttpApiManger.getInstance().requestSimple("/grade/list", new GeneralRequestCallBack<FavorGradeListResponse>() {
            @Override
            protected void onSuccess(FavorGradeListResponse response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Posts the target user id, the score and the dynamic id as the params toUserId, score and
     * dynamicId.
     */
    public LiveData<FavorGradeSetScoreResponse> setScore(long userId, int score, String dynamicId) {
        MutableLiveData<FavorGradeSetScoreResponse> liveData = new MutableLiveData<>();
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("toUserId",userId);
        params.put("score",score);
        params.put("dynamicId",dynamicId);
        HttpApiManger.getInstance().requestWithParams("/grade/setScore",params, new GeneralRequestCallBack<FavorGradeSetScoreResponse>() {
            @Override
            protected void onSuccess(FavorGradeSetScoreResponse response) {
                // Observers of this LiveData see the server's response once this runs.
                liveData.setValue(response);
            }
        });
        return liveData;
    }

}
