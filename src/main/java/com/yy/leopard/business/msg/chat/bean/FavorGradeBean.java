/*
 * Carries one score record between two users: who scored whom (ids, sexes and icons), the score
 * with its title and text, the source, and the dynamic entry it refers to with its topic, content,
 * type, comment and media list. Getters return fields as stored with no defaults, so strings and
 * the list are null when unset and numbers are 0.
 */
package com.yy.leopard.business.msg.chat.bean;

import com.yy.leopard.business.space.bean.MultiMediaBean;

import java.util.List;

public class FavorGradeBean {

    private String source;
    private String sourceContent;
    private String scoreContent;
    private String scoreTitle;
    /**
     * Plain int with no range check, which reads 0 both when unset and when the score is zero.
     */
    private int score;
    /**
     * Sex values are plain ints with no mapping in this class, and an unset value reads 0.
     */
    private int fromUserSex;
    private int toUserSex;
    /**
     * Both ids are longs and read 0 when never set.
     */
    private long fromUserId;//评分人用户ID
    private long toUserId;//被评分人用户ID
    private String dynamicTopic;
    private String dynamicId;
    private String comment;
    private String dynamicContent;
    /**
     * Type of the referenced entry as an int code, which this class gives no meaning.
     */
    private int dynamicType;
    private String fromUserIcon;
    private String toUserIcon;
    /**
     * May be null when unset. getMultiMediaBeans returns this same list, so changes made through
     * it show up here.
     */
    private List<MultiMediaBean> multiMediaBeans;

    public String getComment() {
        return comment;
    }

    public String getDynamicContent() {
        return dynamicContent;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public String getDynamicTopic() {
        return dynamicTopic;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public String getFromUserIcon() {
        return fromUserIcon;
    }

    public long getFromUserId() {
        return fromUserId;
    }

    public int getFromUserSex() {
        return fromUserSex;
    }

    public List<MultiMediaBean> getMultiMediaBeans() {
        return multiMediaBeans;
    }

    public int getScore() {
        return score;
    }

    public String getScoreContent() {
        return scoreContent;
    }

    public String getScoreTitle() {
        return scoreTitle;
    }

    public String getSource() {
        return source;
    }

    public String getSourceContent() {
        return sourceContent;
    }

    public String getToUserIcon() {
        return toUserIcon;
    }

    public long getToUserId() {
        return toUserId;
    }

    public int getToUserSex() {
        return toUserSex;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDynamicContent(String dynamicContent) {
        this.dynamicContent = dynamicContent;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setDynamicTopic(String dynamicTopic) {
        this.dynamicTopic = dynamicTopic;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public void setFromUserIcon(String fromUserIcon) {
        this.fromUserIcon = fromUserIcon;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setFromUserSex(int fromUserSex) {
        this.fromUserSex = fromUserSex;
    }

    public void setMultiMediaBeans(List<MultiMediaBean> multiMediaBeans) {
        this.multiMediaBeans = multiMediaBeans;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScoreContent(String scoreContent) {
        this.scoreContent = scoreContent;
    }

    public void setScoreTitle(String scoreTitle) {
        this.scoreTitle = scoreTitle;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceContent(String sourceContent) {
        this.sourceContent = sourceContent;
    }

    public void setToUserIcon(String toUserIcon) {
        this.toUserIcon = toUserIcon;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public void setToUserSex(int toUserSex) {
        this.toUserSex = toUserSex;
    }
}
