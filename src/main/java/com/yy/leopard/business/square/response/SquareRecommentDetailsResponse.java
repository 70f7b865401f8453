/*
 * Holds the detail data of one dynamic: its text, counts and status flags, author summary, media
 * files, and comment and reply lists. It also defines five int constants naming row kinds. It
 * extends BaseResponse and has only getters and setters, so each value is whatever was last set,
 * or the Java default otherwise.
 */
package com.yy.leopard.business.square.response;

import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.square.bean.details.CommentList;
import com.yy.leopard.business.square.bean.details.ReplyList;
import com.yy.leopard.business.square.bean.details.SimpleUserInfo;
import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

public class SquareRecommentDetailsResponse extends BaseResponse {

    private int commentNum;
    private int commentStatus;
    /**
     * commentsRandom is a String; nothing here parses or checks it.
     */
    private String commentsRandom;
    private String content;
    /**
     * A long here, unlike DynamicInfoViewBean.createTime, which is a String.
     */
    private long createTime;
    private String createTimeView;
    private int fileType;
    private String id;
    private int likeNum;
    /**
     * An int status, not a boolean; this class gives its values no meaning.
     */
    private int likeStatus;
    /**
     * An int flag, not a boolean; it sits beside replyList by name but is not tied to it in code.
     */
    private int replyHasNext;

    private SimpleUserInfo simpleUserInfo;
    private int themeStatus;
    /**
     * An int here, while the list beans keep topicId as a String, so moving values between them
     * needs conversion.
     */
    private int topicId;
    private String topicName;
    private long userId;
    /**
     * The three lists are null until set, and none is checked against commentNum or any other
     * count.
     */
    private List<CommentList> commentList;
    private List<MultiMediaBean> dynamicFileList;
    private List<ReplyList> replyList;

    /**
     * Five distinct row kinds numbered 1 to 5, as their comments say: host reply, more host
     * replies, more comments, comment, and empty. Any new kind needs a value not already in use.
     */
    public static final int TYPE_DETAILS_HOSTREPLY = 1;//楼主回复
    public static final int TYPE_DETAILS_HOSTREPLY_MORE = 2;//楼主回复更多
    public static final int TYPE_DETAILS_COMMENT_MORE = 3;//评论更多
    public static final int TYPE_DETAILS_COMMENT = 4;//评论
    public static final int TYPE_DETAILS_EMPTY = 5;//为空

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getCommentsRandom() {
        return commentsRandom;
    }

    public void setCommentsRandom(String commentsRandom) {
        this.commentsRandom = commentsRandom;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeView() {
        return createTimeView;
    }

    public void setCreateTimeView(String createTimeView) {
        this.createTimeView = createTimeView;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getReplyHasNext() {
        return replyHasNext;
    }

    public void setReplyHasNext(int replyHasNext) {
        this.replyHasNext = replyHasNext;
    }

    public SimpleUserInfo getSimpleUserInfo() {
        return simpleUserInfo;
    }

    public void setSimpleUserInfo(SimpleUserInfo simpleUserInfo) {
        this.simpleUserInfo = simpleUserInfo;
    }

    public int getThemeStatus() {
        return themeStatus;
    }

    public void setThemeStatus(int themeStatus) {
        this.themeStatus = themeStatus;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }


    public List<CommentList> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentList> commentList) {
        this.commentList = commentList;
    }

    public List<MultiMediaBean> getDynamicFileList() {
        return dynamicFileList;
    }

    public void setDynamicFileList(List<MultiMediaBean> dynamicFileList) {
        this.dynamicFileList = dynamicFileList;
    }

    public List<ReplyList> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyList> replyList) {
        this.replyList = replyList;
    }



}
