package com.yy.leopard.business.friends;

/**
 * 与 uid 的会话有了新消息：聊天页和会话列表据此刷新
 */
public class RefreshChatEvent {
    public final String uid;

    public RefreshChatEvent(String uid) {
        this.uid = uid;
    }
}
