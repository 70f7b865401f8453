/*
 * Process-wide holder of one LiveData list of notices. queryNoticesByGroup loads a group through
 * NoticeBeanDaoUtil and publishes the result to that LiveData, so each query replaces what
 * observers saw from the previous group. All callers share the same LiveData.
 */
package com.yy.leopard.business.msg.notice;

import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.db.utils.NoticeBeanDaoUtil;
import com.yy.leopard.entities.NoticeBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 本地提醒（table_notice）按分组读出：1 互动，2 翻牌
 */
public class NoticeRepository {

    /**
     * Lock-free singleton slot, filled once by getmInstances.
     */
    private static AtomicReference<NoticeRepository> INSTANCE_REFERENCE = new AtomicReference<>();

    private MutableLiveData<List<NoticeBean>> mInteracitonNotiesMld = new MutableLiveData<>();

    private NoticeRepository() {
    }

    public static NoticeRepository getmInstances() {
        // Retries until it reads a set instance or wins compareAndSet. A thread that loses
        // discards its own object and returns the winner on the next pass.
        for (; ; ) {
            NoticeRepository current = INSTANCE_REFERENCE.get();
            if (current != null) {
                return current;
            }
            current = new NoticeRepository();
            if (INSTANCE_REFERENCE.compareAndSet(null, current)) {
                return current;
            }
        }
    }

    public MutableLiveData<List<NoticeBean>> getInteracitonNotiesMld() {
        return mInteracitonNotiesMld;
    }

    /**
     * The current user's notices of this group reach getInteracitonNotiesMld on the main thread.
     */
    public void queryNoticesByGroup(String group) {
        NoticeBeanDaoUtil.loadNotices(group, new ResultCallBack<List<NoticeBean>>() {
            @Override
            public void result(List<NoticeBean> data) {
                // The result is published as delivered, including null or an empty list.
                mInteracitonNotiesMld.setValue(data);
            }
        });
    }
}
