package com.yy.leopard.business.friends;

/**
 * 会话列表需要从数据库重新读取
 */
public class RefreshMessageInboxEvent {
}
