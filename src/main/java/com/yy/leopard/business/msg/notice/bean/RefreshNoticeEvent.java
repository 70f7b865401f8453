package com.yy.leopard.business.msg.notice.bean;

/**
 * 提醒（table_notice）有变化：提醒列表和未读数据此刷新
 */
public class RefreshNoticeEvent {
}
