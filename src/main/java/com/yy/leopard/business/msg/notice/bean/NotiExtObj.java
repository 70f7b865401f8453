/*
 * Plain holder for a notice's extension fields: an action, content with its type and URL, a group,
 * a source and a hasContent flag kept as an int.
 */
package com.yy.leopard.business.msg.notice.bean;

public class NotiExtObj {

    private String action;
    private String content;
    private int group;
    private int hasContent;
    private int source;

    private String contentType;
    private String contentUrl;

    /**
     * Returns "" instead of null so callers can compare the action without a null check; the other
     * getters return stored values as they are.
     */
    public String getAction() {
        return action == null ? "" : action;
    }

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public int getGroup() {
        return group;
    }

    public int getHasContent() {
        return hasContent;
    }

    public int getSource() {
        return source;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setHasContent(int hasContent) {
        this.hasContent = hasContent;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
