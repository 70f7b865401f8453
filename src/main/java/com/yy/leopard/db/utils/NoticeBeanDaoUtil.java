/*
 * Reads and writes the current user's notices through AppDatabase's notice DAO, scoping queries by
 * the uid from UserUtil. Every DAO call in this class holds the NoticeBeanDaoUtil.class monitor,
 * through either a synchronized block or a static synchronized method. As a result, queued queries
 * and synchronous counts never run at the same time. Queued writes post a RefreshNoticeEvent on
 * the EventBus, and saveNotice and insertNotice also post a RefreshChatEvent with the sender id.
 */
package com.yy.leopard.db.utils;

import android.arch.persistence.room.Delete;
import android.text.TextUtils;

import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.friends.MessagesInboxDaoUtil;
import com.yy.leopard.business.friends.RefreshChatEvent;
import com.yy.leopard.business.msg.notice.bean.RefreshNoticeEvent;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.entities.NoticeBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 提醒 Dao 操作
 */
public class NoticeBeanDaoUtil {
    /**
     * STATUS_UNREAD is parsed with Integer.valueOf to 0 when a repeated notice is reset. The
     * literal "0" and "1" passed to the count and update queries equal FLAG_NOT_READ and
     * FLAG_READ.
     */
    public static final String STATUS_UNREAD = "0";
    public static final String STATUS_READ = "1";
    public static final String STATUS_OTHER = "2";
    public static final String FLAG_NOT_READ = "0";
    public static final String FLAG_READ = "1";
    /**
     * insertNotice's request returns this in place of a row id when it updated an existing notice
     * instead of inserting one.
     */
    public static final long NO_ROW_ID = -10;

    /**
     * 从本地获取提醒
     */
    public static synchronized List<NoticeBean> loadNotices(String type, final ResultCallBack<List<NoticeBean>> back) {
        // The uid string is fixed when the call is made, so a later user change does not alter
        // this query.
        final String uid = UserUtil.getUid() + "";
        ThreadsUtil.execute(new ThreadRequest<List<NoticeBean>>() {
            private List<NoticeBean> query() {
                synchronized (NoticeBeanDaoUtil.class) {
                    return AppDatabase.getmInstance().noticeBeanDao().getNotices(uid, type);
                }
            }
            @Override
            public List<NoticeBean> run() {
                return query();
            }
        }, new ResultCallBack<List<NoticeBean>>() {
            private void onSuccess(List<NoticeBean> listBeans) {
                back.result(listBeans);
            }
            @Override
            public void result(List<NoticeBean> result) {
                onSuccess(result);
            }
        });
        return null;
    }

    /**
     * 将提醒更新到数据库
     */
    public static synchronized void saveNotice(final NoticeBean notice) {
        ThreadsUtil.execute(new ThreadRequest<Integer>() {
            private Integer query() {
                synchronized (NoticeBeanDaoUtil.class) {
                    return AppDatabase.getmInstance().noticeBeanDao().update(new NoticeBean[]{notice});
                }
            }
            @Override
            public Integer run() {
                return query();
            }
        }, new ResultCallBack<Integer>() {
            // Both events fire only when the update touched at least one row; a count of 0 posts
            // nothing.
            private void onSuccess(Integer intger) {
                if (intger > 0) {
                    EventBus.getDefault().post(new RefreshNoticeEvent());
                    EventBus.getDefault().post(new RefreshChatEvent(notice.getSendId()));// 通知刷新chat列表页
                }
            }
            @Override
            public void result(Integer result) {
                onSuccess(result);
            }
        });
    }

    /**
     * 按 contentType 标记为已读
     */
    public static synchronized void markNoticesReadByType(final int contentType) {
        final String uid = UserUtil.getUid() + "";
        ThreadsUtil.execute(new ThreadRequest<Integer>() {
            private Integer query() {
                synchronized (NoticeBeanDaoUtil.class) {
                    // Sets the read flag to "1" on every notice of this uid with the given
                    // contentType.
                    return AppDatabase.getmInstance().noticeBeanDao().updateIsReadByType(uid, contentType, "1");
                }
            }
            @Override
            public Integer run() {
                return query();
            }
        }, new ResultCallBack<Integer>() {
            private void onSuccess(Integer intger) {
                if (intger > 0) {
                    EventBus.getDefault().post(new RefreshNoticeEvent());
                }
            }
            @Override
            public void result(Integer result) {
                onSuccess(result);
            }
        });
    }

    /**
     * Runs on the calling thread while holding the class monitor, so it waits for any notice query
     * currently inside a synchronized block.
     */
    @Delete
    public static synchronized void deleteNotice(final NoticeBean replaceNotice) {
        AppDatabase.getmInstance().noticeBeanDao().delete(replaceNotice);
    }

    /**
     * Blocks the caller, waiting for the monitor if a queued notice query holds it, then counts
     * this uid's notices of the type whose read flag is "0".
     */
    public static int getUnReadNoticeCountByType(int contentType) {
        final String uid = UserUtil.getUid() + "";
        synchronized (NoticeBeanDaoUtil.class) {
            return AppDatabase.getmInstance().noticeBeanDao().countByType(uid, contentType, "0");
        }
    }

    public static int getUnReadAttendNoticeCount() {
        synchronized (NoticeBeanDaoUtil.class) {
            // Takes the uid from UserUtil.getUidString() rather than concatenating getUid() as the
            // other methods do.
            return AppDatabase.getmInstance().noticeBeanDao().countAttendNotices(UserUtil.getUidString(), "0");
        }
    }

    /**
     * Like markNoticesReadByType but across every type of this uid; the refresh event follows only
     * when some row changed.
     */
    public static void markAllNoticesRead() {
        final String uid = UserUtil.getUid() + "";
        ThreadsUtil.execute(new ThreadRequest<Integer>() {
            private Integer query() {
                synchronized (NoticeBeanDaoUtil.class) {
                    return AppDatabase.getmInstance().noticeBeanDao().updateIsRead(uid, "1");
                }
            }

            @Override
            public Integer run() {
                return query();
            }
        }, new ResultCallBack<Integer>() {
            private void onSuccess(Integer intger) {
                if (intger > 0) {
                    EventBus.getDefault().post(new RefreshNoticeEvent());
                }
            }
            @Override
            public void result(Integer result) {
                onSuccess(result);
            }
        });
    }

    public static synchronized NoticeBean getNoticeByMsgId(String msgId) {
        return AppDatabase.getmInstance().noticeBeanDao().getNoticeByMsgId(msgId);
    }

    public static void insertNotice(final NoticeBean notice) {
        ThreadsUtil.execute(new ThreadRequest<Long>() {
            private Long query() {
                synchronized (NoticeBeanDaoUtil.class) {
                    if ("20004".equals(notice.getId())) {// id 为 20004 的通知需要去重
                        // The lookup matches on recipient and sender ids turned into strings.
                        // Because lookup and write share the class monitor, two such notices for
                        // the same pair cannot both miss the existing row.
                        NoticeBean noticeBean = AppDatabase.getmInstance().noticeBeanDao().getNoticeByUsers(notice.getToUserId() + "", notice.getSendId() + "");
                        if (noticeBean != null && !TextUtils.isEmpty(noticeBean.getMsgId())) {// 数据库里已有该通知，只更新为未读
                            noticeBean.setIsRead(Integer.valueOf(NoticeBeanDaoUtil.STATUS_UNREAD));
                            AppDatabase.getmInstance().noticeBeanDao().update(new NoticeBean[]{noticeBean});
                            // NO_ROW_ID (-10) reaches the callback in place of a row id, and the
                            // callback ignores the value either way.
                            return NO_ROW_ID;
                        } else {
                            return AppDatabase.getmInstance().noticeBeanDao().insert(notice);
                        }
                    } else {
                        return AppDatabase.getmInstance().noticeBeanDao().insert(notice);
                    }
                }
            }
            @Override
            public Long run() {
                return query();
            }
        }, new ResultCallBack<Long>() {
            // Runs after both the insert and the update path. It logs the notice, builds a
            // conversation unless getGroup() equals 1, and always posts both refresh events.
            public void onSuccess(Long intger) {
                LogUtil.e(getClass().getSimpleName(), notice.toString());
                if (notice.getGroup() != 1) {
                    MessagesInboxDaoUtil.createConversationByMsg(notice);
                }
                EventBus.getDefault().post(new RefreshNoticeEvent());
                EventBus.getDefault().post(new RefreshChatEvent(notice.getSendId()));// 通知刷新chat列表页
            }
            @Override
            public void result(Long result) {
                onSuccess(result);
            }
        });
    }
}
