package com.yy.leopard.business.dynamic.response;

import com.renmevo.engine.core.adapter.entity.MultiItemEntity;
import com.yy.leopard.business.dynamic.adapter.ActDynamicDetailAdapter;

/**
 * The publisher's reply to a comment on a show: the c fields are the comment, the r fields the reply.
 */
public class ReplyBean implements MultiItemEntity {
    private String cContent;
    private String cNickname;
    private int cSex;
    private String cUserIconUrl;
    private String cUserId;
    private String rContent;
    private long rCreateTime;
    private String rCreateTimeView;
    private int rSex;
    private String rUserIconUrl;
    private String rUserId;

    @Override
    public int getItemType() {
        return ActDynamicDetailAdapter.HOST_LIST_TYPE;
    }

    public String getcContent() {
        return cContent;
    }

    public void setcContent(String cContent) {
        this.cContent = cContent;
    }

    public String getcNickname() {
        return cNickname;
    }

    public void setcNickname(String cNickname) {
        this.cNickname = cNickname;
    }

    public int getcSex() {
        return cSex;
    }

    public void setcSex(int cSex) {
        this.cSex = cSex;
    }

    public String getcUserIconUrl() {
        return cUserIconUrl;
    }

    public void setcUserIconUrl(String cUserIconUrl) {
        this.cUserIconUrl = cUserIconUrl;
    }

    public String getcUserId() {
        return cUserId;
    }

    public void setcUserId(String cUserId) {
        this.cUserId = cUserId;
    }

    public String getrContent() {
        return rContent;
    }

    public void setrContent(String rContent) {
        this.rContent = rContent;
    }

    public long getrCreateTime() {
        return rCreateTime;
    }

    public void setrCreateTime(long rCreateTime) {
        this.rCreateTime = rCreateTime;
    }

    public String getrCreateTimeView() {
        return rCreateTimeView;
    }

    public void setrCreateTimeView(String rCreateTimeView) {
        this.rCreateTimeView = rCreateTimeView;
    }

    public int getrSex() {
        return rSex;
    }

    public void setrSex(int rSex) {
        this.rSex = rSex;
    }

    public String getrUserIconUrl() {
        return rUserIconUrl;
    }

    public void setrUserIconUrl(String rUserIconUrl) {
        this.rUserIconUrl = rUserIconUrl;
    }

    public String getrUserId() {
        return rUserId;
    }

    public void setrUserId(String rUserId) {
        this.rUserId = rUserId;
    }
}
