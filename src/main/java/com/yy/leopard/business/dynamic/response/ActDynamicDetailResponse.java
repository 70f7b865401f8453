package com.yy.leopard.business.dynamic.response;

import com.renmevo.engine.core.adapter.entity.MultiItemEntity;
import com.yy.leopard.business.dynamic.adapter.ActDynamicDetailAdapter;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.business.square.bean.details.SimpleUserInfo;
import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

/**
 * A show entry (/dynamic/getShowInfo), which also heads the detail list. voteStatus: 0 the viewer
 * has not voted, 1 he has, 2 the show is over; commentStatus: 0 the viewer may comment, 1 he has.
 * remainVote and showGuideLayout are set by the screen.
 */
public class ActDynamicDetailResponse extends BaseResponse implements MultiItemEntity {
    private String id;
    private String userId;
    private String content;
    private String topicName;
    private String createTimeView;
    private int fileType;
    private List<MultiMediaBean> dynamicFileList;
    private SimpleUserInfo simpleUserInfo;
    private String commentsRandom;
    private int voteStatus;
    private int commentStatus;
    private int voteNum;
    private int remainVote;
    private List<ReplyBean> replyList;
    private int replyHasNext;
    private List<CommentBean> commentList;
    private int commentHasNext;
    private boolean showGuideLayout;

    @Override
    public int getItemType() {
        return ActDynamicDetailAdapter.HEADER_ITEM_TYPE;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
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

    public List<MultiMediaBean> getDynamicFileList() {
        return dynamicFileList;
    }

    public void setDynamicFileList(List<MultiMediaBean> dynamicFileList) {
        this.dynamicFileList = dynamicFileList;
    }

    public SimpleUserInfo getSimpleUserInfo() {
        return simpleUserInfo;
    }

    public void setSimpleUserInfo(SimpleUserInfo simpleUserInfo) {
        this.simpleUserInfo = simpleUserInfo;
    }

    public String getCommentsRandom() {
        return commentsRandom;
    }

    public void setCommentsRandom(String commentsRandom) {
        this.commentsRandom = commentsRandom;
    }

    public int getVoteStatus() {
        return voteStatus;
    }

    public void setVoteStatus(int voteStatus) {
        this.voteStatus = voteStatus;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public int getRemainVote() {
        return remainVote;
    }

    public void setRemainVote(int remainVote) {
        this.remainVote = remainVote;
    }

    public List<ReplyBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyBean> replyList) {
        this.replyList = replyList;
    }

    public int getReplyHasNext() {
        return replyHasNext;
    }

    public void setReplyHasNext(int replyHasNext) {
        this.replyHasNext = replyHasNext;
    }

    public List<CommentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentBean> commentList) {
        this.commentList = commentList;
    }

    public int getCommentHasNext() {
        return commentHasNext;
    }

    public void setCommentHasNext(int commentHasNext) {
        this.commentHasNext = commentHasNext;
    }

    public boolean isShowGuideLayout() {
        return showGuideLayout;
    }

    public void setShowGuideLayout(boolean showGuideLayout) {
        this.showGuideLayout = showGuideLayout;
    }
}
