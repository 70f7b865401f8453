/*
 * Holds chat data outside a ViewModel. It sends a text message through a callback the caller
 * supplies, and loads the stored history with a user into one shared LiveData. getmInstances
 * creates the single instance lazily without locks.
 */
package com.yy.leopard.business.msg.chat;

import android.arch.lifecycle.MutableLiveData;

import com.yy.leopard.bizutils.ResultCallBack;
import com.yy.leopard.db.utils.MessageBeanDaoUtil;
import com.yy.leopard.entities.MessageBean;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ChatRepository {

    private static AtomicReference<ChatRepository> INSTANCE_REFERENCE = new AtomicReference<>();

    private ChatRepository() {

    }

    public static ChatRepository getmInstances() {
        // If two threads race, both may construct an instance, but compareAndSet lets only one be
        // stored. The loser loops, reads the stored instance and returns it, so every caller gets
        // the same object.
        for (; ; ) {
            ChatRepository current = INSTANCE_REFERENCE.get();
            if (current != null) {
                return current;
            }
            current = new ChatRepository();
            if (INSTANCE_REFERENCE.compareAndSet(null, current)) {
                return current;
            }
        }
    }

    private MutableLiveData<List<MessageBean>> messages = new MutableLiveData<>();

    public void sendMsg(String toUserId, String msg, GeneralRequestCallBack back) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("toUserId", toUserId);
        params.put("content", msg);
        // No msgType is sent and nothing is inserted locally; the reply goes straight to the
        // caller's callback.
        HttpApiManger.getInstance().requestWithParams("/send/msg/text", params, back);
    }

    public MutableLiveData<List<MessageBean>> getMessages() {
        return messages;
    }

    /**
     * 请求所有消息
     */
    public void requestAllMsg(String toUserId) {
        MessageBeanDaoUtil.loadMessagesWithUser(toUserId, new ResultCallBack<List<MessageBean>>() {
            @Override
            public void result(List<MessageBean> data) {
                // Posts whatever the DAO returns, including null or an empty list, and replaces
                // the shared value that every observer sees.
                messages.setValue(data);
            }
        });
    }
}
