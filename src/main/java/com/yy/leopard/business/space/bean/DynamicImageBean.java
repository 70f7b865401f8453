/*
 * Plain data holder for one media entry, with its text, topic name, time, counters, a total and a
 * position. Every String getter returns an empty string instead of null, so callers can display or
 * compare values without null checks. Numeric fields read 0 until set.
 */
package com.yy.leopard.business.space.bean;

public class DynamicImageBean {

    private String id;
    /**
     * An integer code that is stored as given; this class neither checks nor interprets its
     * values.
     */
    private int type;
    private String url;
    private String firstFrame;
    private String content;
    private String topicName;
    private String time;
    private int thumbUpNum;
    private int commentNum;
    private int total;
    /**
     * Nothing links position to total, so no check keeps position below total or above zero.
     */
    private int position;

    public int getCommentNum() {
        return commentNum;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    /**
     * An unset firstFrame reads as "", so it cannot be told apart from one that was set to the
     * empty string.
     */
    public String getFirstFrame() {
        return firstFrame == null ? "" : firstFrame;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public int getPosition() {
        return position;
    }

    public int getThumbUpNum() {
        return thumbUpNum;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public String getTopicName() {
        return topicName == null ? "" : topicName;
    }

    public int getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFirstFrame(String firstFrame) {
        this.firstFrame = firstFrame;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setThumbUpNum(int thumbUpNum) {
        this.thumbUpNum = thumbUpNum;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
