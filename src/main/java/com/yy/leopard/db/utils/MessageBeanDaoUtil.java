/*
 * Stores chat messages through AppDatabase's message DAO and keeps the conversation list in step
 * with them. Inserts are queued through ThreadsUtil.execute. On success each one forwards the row
 * ids to the caller's optional callback, asks MessagesInboxDaoUtil to build a conversation from a
 * message, and runs refreshConversation, which posts a RefreshChatEvent on the EventBus keyed by
 * the other party's id. Queued reads and counts pass their result straight to the callback.
 * getMessageById, queryByMsgId, saveMessage, deleteMessage and getAllMessageBean run on the
 * calling thread.
 */
package com.yy.leopard.db.utils;

import android.arch.persistence.room.Delete;
import android.support.annotation.Nullable;

import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.bizutils.ThreadRequest;
import com.yy.leopard.bizutils.ThreadsUtil;
import com.yy.leopard.business.friends.MessagesInboxDaoUtil;
import com.yy.leopard.business.friends.RefreshChatEvent;
import com.yy.leopard.cache.UserInfoCache;
import com.yy.leopard.db.AppDatabase;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.socketio.chathandler.MessageChatHandler;

import java.util.List;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class MessageBeanDaoUtil {

    /**
     * Converts the Chat with MessageChatHandler.toMessageBean and goes through insertMessage, so
     * the same conversation and refresh steps follow.
     */
    public static void insertMessageFromChat(Chat chat, @Nullable ResultCallBack<long[]> back) {
        insertMessage(MessageChatHandler.toMessageBean(chat), back);
    }

    /**
     * Picks the user id the refresh event names. For a message this user sent, it posts the
     * receiver's id at once. For a received one, it first writes the message's avatar and nickname
     * into rows matched by sender and receiver ids, then posts the sender's id when that update
     * reports back, whatever the updated-row count.
     */
    private static void refreshConversation(final MessageBean message) {
        if (message.isSendFromSelf()) {
            EventBus.getDefault().post(new RefreshChatEvent(message.getReceiveId()));
        } else {
            ThreadsUtil.execute(new ThreadRequest<Integer>() {
                private Integer query() {
                    return AppDatabase.getmInstance().messageBeanDao().updateSenderInfo(
                            message.getAvatar(), message.getNickName(), message.getSendId(), message.getReceiveId());
                }

                @Override
                public Integer run() {
                    return query();
                }
            }, new ResultCallBack<Integer>() {
                private void onSuccess(Integer intger) {
                    EventBus.getDefault().post(new RefreshChatEvent(message.getSendId()));
                }

                @Override
                public void result(Integer result) {
                    onSuccess(result);
                }
            });
        }
    }

    /**
     * The static synchronized lock covers only this method's own body, the hand-off to
     * ThreadsUtil; the batch insert in query takes no monitor, unlike insertMessage's. messages
     * must hold at least one element, because the success path reads messages[messages.length -
     * 1].
     */
    public static synchronized void insertMessages(final MessageBean[] messages, @Nullable final ResultCallBack<long[]> back) {
        ThreadsUtil.execute(new ThreadRequest<long[]>() {
            private long[] query() {
                return AppDatabase.getmInstance().messageBeanDao().insert(messages);
            }

            @Override
            public long[] run() {
                return query();
            }
        }, new ResultCallBack<long[]>() {
            // Each lifecycle call is relayed to back only when back is non-null, so callers may
            // pass null.
            @Override
            public void onSubscribe(Disposable disposable) {
                if (back != null) {
                    back.onSubscribe(disposable);
                }
            }

            // Only the last message of the batch drives the conversation and refresh steps, e.g.
            // for three messages that is messages[2]. No isShow check is made before the
            // conversation is created.
            private void onSuccess(long[] intger) {
                if(back != null) {
                    back.result(intger);
                }
                MessagesInboxDaoUtil.createConversationByMsg(messages[messages.length - 1]);
                refreshConversation(messages[messages.length - 1]);

            }

            @Override
            public void error(Throwable t) {
                if (back != null) {
                    back.error(t);
                }
            }

            @Override
            public void complete() {
                if (back != null) {
                    back.complete();
                }
            }

            @Override
            public void result(long[] result) {
                onSuccess(result);
            }
        });
    }

    public static MessageBean getMessageById(String msgId) {
        return AppDatabase.getmInstance().messageBeanDao().getMessageById(msgId);
    }

    /**
     * Synchronous lookup by the server's message id, used to drop a message pushed twice.
     */
    public static MessageBean queryByMsgId(String msgId) {
        return AppDatabase.getmInstance().messageBeanDao().getMessageByMsgId(msgId);
    }

    /**
     * Shows the hidden messages between the two users; the callback gets the number changed.
     */
    public static void updateShowStatus(final String myUid, final String userId, ResultCallBack<Integer> back) {
        ThreadsUtil.execute(new ThreadRequest<Integer>() {
            @Override
            public Integer run() {
                return AppDatabase.getmInstance().messageBeanDao().updateShowStatus(myUid, userId);
            }
        }, back);
    }

    /**
     * userId is a long here, while loadMessagesWithUser takes a String id and pairs it with the
     * current user's id.
     */
    public static void loadMessagesByUser(final long userId, ResultCallBack<List<MessageBean>> back) {
        ThreadsUtil.execute(new ThreadRequest<List<MessageBean>>() {
            private List<MessageBean> query() {
                return AppDatabase.getmInstance().messageBeanDao().getMessagesByUserId(userId);
            }

            @Override
            public List<MessageBean> run() {
                return query();
            }
        }, back);
    }

    /**
     * Runs save on the calling thread and skips the conversation and refresh steps that
     * insertMessage performs.
     */
    public static void saveMessage(MessageBean msg) {
        AppDatabase.getmInstance().messageBeanDao().save(msg);
    }

    public static void insertMessage(final MessageBean message, @Nullable ResultCallBack<long[]> back) {
        ThreadsUtil.execute(new ThreadRequest<long[]>() {
            private long[] query() {
                // Takes the MessageBeanDaoUtil.class monitor, the same one this class's static
                // synchronized methods use, so single inserts queued here do not overlap one
                // another.
                synchronized (MessageBeanDaoUtil.class) {
                    return AppDatabase.getmInstance().messageBeanDao().insert(new MessageBean[]{message});
                }
            }

            @Override
            public long[] run() {
                return query();
            }
        }, new ResultCallBack<long[]>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                if (back != null) {
                    back.onSubscribe(disposable);
                }
            }

            private void onSuccess(long[] intger) {
                if (back != null) {
                    back.result(intger);
                }
                // Only messages whose isShow equals 1 get a conversation entry, but
                // refreshConversation below runs for every inserted message.
                if (message.getIsShow() == 1) {
                    MessagesInboxDaoUtil.createConversationByMsg(message);
                }
                refreshConversation(message);
            }

            @Override
            public void error(Throwable t) {
                if (back != null) {
                    back.error(t);
                }
            }

            @Override
            public void complete() {
                if (back != null) {
                    back.complete();
                }
            }

            @Override
            public void result(long[] result) {
                onSuccess(result);
            }
        });
    }

    public static void loadMessagesWithUser(final String userId, final ResultCallBack<List<MessageBean>> back) {
        ThreadsUtil.execute(new ThreadRequest<List<MessageBean>>() {
            private List<MessageBean> query() {
                // The current user id is read when the request runs, not when it is queued, and is
                // turned into a String by concatenation; getUserInfo() must be non-null at that
                // point.
                String currentSenderId = UserInfoCache.getInstance().getUserInfo().getUserId() + "";
                return AppDatabase.getmInstance().messageBeanDao().getMessages(currentSenderId, userId);
            }

            @Override
            public List<MessageBean> run() {
                return query();
            }
        }, back);
    }

    /**
     * back is a raw ResultCallBack and receives the Integer count; the literal 1 is passed as the
     * DAO's third argument.
     */
    public static void countUnreadMessages(final String userId,  final String sendId, ResultCallBack back) {
        ThreadsUtil.execute(new ThreadRequest<Integer>() {
            private Integer query() {
                return AppDatabase.getmInstance().messageBeanDao().countUnreadMessages(userId, sendId, 1);
            }

            @Override
            public Integer run() {
                return query();
            }
        }, back);
    }

    @Delete
    public static void deleteMessage(MessageBean message) {
        AppDatabase.getmInstance().messageBeanDao().delete(message);
    }

    public static List<MessageBean> getAllMessageBean() {
        return AppDatabase.getmInstance().messageBeanDao().getAllMessageBean();
    }
}
