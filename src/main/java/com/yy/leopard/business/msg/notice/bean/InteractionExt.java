/*
 * Holds the extension data of an interaction notice about a dynamic: its id, type, text and media
 * list, plus an operation type, a count and comment text. Access is through plain getters and
 * setters.
 */
package com.yy.leopard.business.msg.notice.bean;

import com.yy.leopard.business.space.bean.MultiMediaBean;

import java.util.List;

public class InteractionExt {
    private String dynamicId;//动态id
    private String commentContent;//动态圈，评论信息
    private int operaType;
    private int count;
    /**
     * Stays -1 unless setDynamicType is called, which keeps it apart from a real type of 0.
     */
    private int dynamicType = -1;
    private List<MultiMediaBean> multiMediaBeans;

    /**
     * Substitutes an empty string for null so callers can use the result directly;
     * getDynamicContent has no such guard and may return null.
     */
    public String getCommentContent() {
        return commentContent == null ? "" : commentContent;
    }

    private String dynamicContent;

    public int getCount() {
        return count;
    }

    public String getDynamicContent() {
        return dynamicContent;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public List<MultiMediaBean> getMultiMediaBeans() {
        return multiMediaBeans;
    }

    public int getOperaType() {
        return operaType;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDynamicContent(String dynamicContent) {
        this.dynamicContent = dynamicContent;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public void setMultiMediaBeans(List<MultiMediaBean> multiMediaBeans) {
        this.multiMediaBeans = multiMediaBeans;
    }

    public void setOperaType(int operaType) {
        this.operaType = operaType;
    }
}
