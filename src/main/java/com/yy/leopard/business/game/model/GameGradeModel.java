/*
 * Runs the rating step after the card game: a 30-second countdown published once per second, a
 * default rating when it runs out, and the save-record request that sends both players' action
 * records. startCountdown feeds mGradeCountdownData and mDefaultStarData. saveRecord reads the
 * remaining seconds to compute how long rating took and publishes the result in
 * mSaveRecordLiveData. waitScore saves the local record after a delay, and onCleared disposes
 * every held subscription.
 */
package com.yy.leopard.business.game.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.business.game.response.MirrorBean;
import com.yy.leopard.business.game.response.SaveRecordResponse;
import com.yy.leopard.business.game.utils.DataHelper;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class GameGradeModel extends BaseViewModel {
    //评分倒计时 s 
    private int gradeCountDown = 30;
    /**
     * Timer subscriptions, disposed together by onCleared when still active.
     */
    private Disposable mDisposable,mDisposable2,mDisposable3;
    private MutableLiveData<SaveRecordResponse> mSaveRecordLiveData;
    private MutableLiveData<Integer> mGradeCountdownData;
    private MutableLiveData<Integer> mDefaultStarData;

    
    @Override
    protected void onCreate() {
        mSaveRecordLiveData = new MutableLiveData<>();
        mGradeCountdownData = new MutableLiveData<>();
        mDefaultStarData = new MutableLiveData<>();
    }
    
    /**
     * For a user whose sex is 1, rating time is recorded as 30 minus the seconds left, so 18
     * seconds left gives a starDelayTime of 12. The request carries the local mirror, the target's
     * mirror from the game info and the target's user id.
     */
    public void saveRecord(final MirrorBean mirror){
        if (UserInfoCache.getInstance().getUserInfo().getSex() == 1){
            mirror.setStarDelayTime(30 - gradeCountDown);
        }
        
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("myActions", JSON.toJSONString(mirror));
        hashMap.put("targetActions",JSON.toJSONString(DataHelper.getGameInfoData().getGameInfo().getMirror()));
        hashMap.put("targetUserId", DataHelper.getGameInfoData().getGameInfo().getTargetUserInfo().getUserId());

        HttpApiManger.getInstance().requestWithParams("/poker/saveRecord", hashMap, new GeneralRequestCallBack<SaveRecordResponse>() {
            @Override
            protected void onSuccess(final SaveRecordResponse response) {
                if (response != null && response.getStatus() == 0){
                    // On status 0, the chat in the response is stored locally when the user's sex
                    // is 0 or the star given is 4 or more, and then the response is published;
                    // other statuses publish nothing.
                    if (UserInfoCache.getInstance().getUserInfo().getSex() == 0 ||  mirror.getStar() >= 4){
                        MessageBeanDaoUtil.insertMessageFromChat(response.getChat(), new ResultCallBack<long[]>() {
                            @Override
                            public void result(long[] ids) {
                                
                            }
                        });
                    }
                    mSaveRecordLiveData.setValue(response);
                }
            }
            
            @Override
            protected void onFailure(int type, String message) {
                super.onFailure(type, message);
                // A failure publishes a synthetic response with status -1, so observers still hear
                // back.
                SaveRecordResponse response = new SaveRecordResponse();
                response.setStatus(-1);
                mSaveRecordLiveData.setValue(response);
            }
        });
    }
    /**
     * Fires once after time seconds on the main thread and saves the current local mirror.
     * Completion runs onCleared, which also stops a running grade countdown.
     */
    public void waitScore(long time) {
        
        Observable.timer(time, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable3 = d;
            }
            
            @Override
            public void onNext(Long aLong) {
                saveRecord(DataHelper.getMyMirror());
                
            }
            
            @Override
            public void onError(Throwable e) {
                onCleared();
            }
            
            @Override
            public void onComplete() {
                onCleared();
            }
        });
        
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mDisposable != null && !mDisposable.isDisposed()){
            mDisposable.dispose();
        }
        if (mDisposable2 != null && !mDisposable2.isDisposed()){
            mDisposable2.dispose();
        }
        if (mDisposable3 != null && !mDisposable3.isDisposed()){
            mDisposable3.dispose();
        } 
    }

    public void startCountdown() {
        // Disposing any earlier countdown first keeps a restart from running two timers on the
        // shared counter.
        if (mDisposable2 != null && !mDisposable2.isDisposed()){
            mDisposable2.dispose();
        }
        gradeCountDown = 30;
        // Ticks every second on the main thread. The first tick publishes 30 and the thirtieth
        // publishes 1; the thirty-first finds the counter at 0, stops the timer and publishes a
        // default star of 1.
        Observable.interval(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                mDisposable2 = d;
            }
            
            @Override
            public void onNext(@NonNull Long aLong) {
                if (gradeCountDown == 0){
                        if (mDisposable2 != null && !mDisposable2.isDisposed()){
                            mDisposable2.dispose();
                        }
                    mDefaultStarData.setValue(1);
                }else {
                    mGradeCountdownData.setValue(gradeCountDown--);
                }
            }
            
            @Override
            public void onError(@NonNull Throwable e) {
                onCleared();
            }
            
            @Override
            public void onComplete() {
                onCleared();
            }
        });
    }
    
    public MutableLiveData<Integer> getDefaultStarData() {
        return mDefaultStarData;
    }

    public MutableLiveData<Integer> getGradeCountdownData() {
        return mGradeCountdownData;
    }
    
    

    public MutableLiveData<SaveRecordResponse> getSaveRecordLiveData() {
        return mSaveRecordLiveData;
    }


}
