/*
 * Describes one post in the show lists: its author, text, media files, counts, audit state, times
 * and the theme or topic it belongs to. It is an entry of item type 3 in a multi-item list, and
 * the nested SimpleUserInfo carries the author's display data. String getters for content, id,
 * themeId, topicId, topicName and userId turn null into an empty string, while the media list,
 * user info and createTimeView are returned as stored and may be null.
 */
package com.yy.leopard.business.show.response;

import com.renmevo.engine.core.adapter.entity.MultiItemEntity;
import com.yy.leopard.business.space.bean.MultiMediaBean;

import java.util.List;

public class DynamicListBean implements MultiItemEntity {

    private int auditStatus;
    private long beginTime;
    private int commentsNum;
    private String content;
    private long createTime;
    /**
     * Returned as stored, unlike most strings here, so it can be null.
     */
    private String createTimeView;
    private int dyType;
    /**
     * Its getter adds no default, so callers must handle a null list.
     */
    private List<MultiMediaBean> dynamicFileList;
    private long endTime;
    private int fileType;
    private String id;
    private int likeNum;
    private int rank;
    /**
     * Author details; returned as stored, so a post that arrived without them yields null from
     * getSimpleUserInfo.
     */
    private SimpleUserInfo simpleUserInfo;
    private String themeId;
    private String topicId;
    private String topicName;
    private String userId;
    private int voteNum;

    public int getAuditStatus() {
        return auditStatus;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public int getCommentsNum() {
        return commentsNum;
    }

    /**
     * An absent text becomes an empty string, so it can be shown or measured without a null check.
     */
    public String getContent() {
        if (content == null) {
            return "";
        }
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeView() {
        return createTimeView;
    }

    public int getDyType() {
        return dyType;
    }

    public List<MultiMediaBean> getDynamicFileList() {
        return dynamicFileList;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getFileType() {
        return fileType;
    }

    public String getId() {
        if (id == null) {
            return "";
        }
        return id;
    }

    /**
     * 3 tells feed posts apart from the header entries in this package, which return 1 or 2.
     */
    @Override
    public int getItemType() {
        return 3;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getRank() {
        return rank;
    }

    public SimpleUserInfo getSimpleUserInfo() {
        return simpleUserInfo;
    }

    public String getThemeId() {
        if(themeId == null) {
            return "";
        }
        return themeId;
    }

    public String getTopicId() {
        if(topicId == null) {
            return "";
        }
        return topicId;
    }

    public String getTopicName() {
        if(topicName == null) {
            return "";
        }
        return topicName;
    }

    public String getUserId() {
        if(userId == null) {
            return "";
        }
        return userId;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCommentsNum(int commentsNum) {
        this.commentsNum = commentsNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeView(String createTimeView) {
        this.createTimeView = createTimeView;
    }

    public void setDyType(int dyType) {
        this.dyType = dyType;
    }

    public void setDynamicFileList(List<MultiMediaBean> dynamicFileList) {
        this.dynamicFileList = dynamicFileList;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Second setter for rank; it and setRank write the same field, so whichever runs last wins.
     */
    public void setRankNumber(int rankNumber) {
        this.rank = rankNumber;
    }

    public void setSimpleUserInfo(SimpleUserInfo simpleUserInfo) {
        this.simpleUserInfo = simpleUserInfo;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    /**
     * Author display data nested inside a post; each String getter turns null into an empty
     * string, while sex is an int that stays 0 when never set.
     */
    public static class SimpleUserInfo {
        private String nickName;
        private int sex;
        private String userIcon;
        private String userId;

        public String getNickName() {
            if (nickName == null) {
                return "";
            }
            return nickName;
        }

        public int getSex() {
            return sex;
        }

        public String getUserIcon() {
            if (userIcon == null) {
                return "";
            }
            return userIcon;
        }

        /**
         * Kept separately from the outer post's userId; nothing here checks that the two match.
         */
        public String getUserId() {
            if (userId == null) {
                return "";
            }
            return userId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
