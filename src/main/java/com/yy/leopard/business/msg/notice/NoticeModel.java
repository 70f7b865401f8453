/*
 * Relays the repository's shared notice LiveData into a per-model MutableLiveData that screens
 * observe. onCreate wires the relay with the model itself as lifecycle owner. queryNoticesByGroup
 * only asks the repository to run the query, and the results come back through that relay.
 */
package com.yy.leopard.business.msg.notice;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.renmevo.engine.core.viewmodel.BaseViewModel;
import com.yy.leopard.entities.NoticeBean;

import java.util.List;

public class NoticeModel extends BaseViewModel {
    private MutableLiveData<List<NoticeBean>> mInteracitonNotiesMld;

    @Override
    protected void onCreate() {
        mInteracitonNotiesMld = new MutableLiveData<>();
        NoticeRepository.getmInstances().getInteracitonNotiesMld().observe(this, new Observer<List<NoticeBean>>() {
            @Override
            public void onChanged(@Nullable List<NoticeBean> noticeBeans) {
                mInteracitonNotiesMld.setValue(noticeBeans);
            }
        });
    }

    /**
     * Null until onCreate has run.
     */
    public MutableLiveData<List<NoticeBean>> getInteracitonNotiesMld() {
        return mInteracitonNotiesMld;
    }
    public void queryNoticesByGroup(String type) {
        NoticeRepository.getmInstances().queryNoticesByGroup(type);
    }

}
