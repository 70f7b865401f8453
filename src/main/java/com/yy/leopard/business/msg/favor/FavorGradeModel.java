/*
 * View model that exposes the grade list and score submission as LiveData, passing both calls to a
 * repository it creates in onCreate.
 */
package com.yy.leopard.business.msg.favor;

import android.arch.lifecycle.LiveData;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.business.msg.favor.response.FavorGradeListResponse;
import com.yy.leopard.business.msg.favor.response.FavorGradeSetScoreResponse;

public class FavorGradeModel extends BaseViewModel {
    /**
     * Null until onCreate runs, so getList and setScore depend on onCreate having been called
     * first.
     */
    private FavorGradeRepository mRepository;

    public LiveData<FavorGradeListResponse> getList() {
        return mRepository.gradeList();
    }

    @Override
    protected void onCreate() {
        mRepository = new FavorGradeRepository();
    }

    public LiveData<FavorGradeSetScoreResponse> setScore(long userId, int score, String dynamicId) {
        return mRepository.setScore(userId, score, dynamicId);
    }

}
