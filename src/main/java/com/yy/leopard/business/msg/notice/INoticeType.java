/*
 * Chat type codes, as strings, that NoticeBusinessHandler switches on.
 */
package com.yy.leopard.business.msg.notice;

public interface INoticeType {


    //人设审核通过
    String headAuditingSuccess ="20007";

    // 分身卡审核不通过
    String coseFailureAudit ="20018";

    //获取动态点赞表态奖励
    String dynamicGetAward ="20019";


}
