/*
 * Holds a show theme's details as received from the server: its timing, texts, pictures, join
 * count, rewards and linked topic. It is both a response body, through BaseResponse, and an entry
 * of item type 1 in a multi-item list, and ActionBean extends it to add further fields. Getters
 * for describe, picPath, title and topicName give an empty string for null, while topicId,
 * rewardId, the two lists and PicPaths are returned as stored and may be null.
 */
package com.yy.leopard.business.show.response;

import com.renmevo.engine.core.adapter.entity.MultiItemEntity;
import com.yy.leopard.business.show.model.PicPaths;
import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

public class DynamicThemeResponse extends BaseResponse implements MultiItemEntity {

    private long beginTime;
    private String describe;
    private long endTime;
    private List<String> examplePicPath;
    private int joinNum;
    private long restTime;
    private String picPath;
    /**
     * An int here, while DynamicListBean holds its themeId as a String.
     */
    private int themeId;
    private String title;
    private String topicId;
    private String topicName;
    private List<RewardBean> rewardInfo;
    private PicPaths picPaths;
    private String rewardId;

    public long getBeginTime() {
        return beginTime;
    }

    public String getDescribe() {
        if (describe == null) {
            return "";
        }
        return describe;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Unlike the defaulted string getters, this returns null when no list was sent.
     */
    public List<String> getExamplePicPath() {
        return examplePicPath;
    }

    /**
     * ActionBean overrides this to return 2, and DynamicHeaderTitleBean also returns 1.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public String getPicPath() {
        if (picPath == null) {
            return "";
        }
        return picPath;
    }

    public PicPaths getPicPaths() {
        return picPaths;
    }

    public long getRestTime() {
        return restTime;
    }

    public String getRewardId() {
        return rewardId;
    }

    /**
     * Returned as stored, so it is null when the response carried no rewards.
     */
    public List<RewardBean> getRewardInfo() {
        return rewardInfo;
    }

    public int getThemeId() {
        return themeId;
    }

    public String getTitle() {
        if (title == null) {
            return "";
        }
        return title;
    }

    /**
     * Not defaulted, unlike getTopicName, so it can return null.
     */
    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        if (topicName == null) {
            return "";
        }
        return topicName;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExamplePicPath(List<String> examplePicPath) {
        this.examplePicPath = examplePicPath;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setPicPaths(PicPaths picPaths) {
        this.picPaths = picPaths;
    }

    public void setRestTime(long restTime) {
        this.restTime = restTime;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public void setRewardInfo(List<RewardBean> rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
