/*
 * Holds the content of one scene as strings: its id, picture, topic and prologue, a topic, answer
 * and tip for each of the inviter and invitee roles, two answer pictures and a transition topic.
 * As a Parcelable, a LoveScenarioBean can carry a list of these through writeTypedList.
 * writeToParcel and the Parcel constructor handle the thirteen strings in one fixed order, which
 * differs from the declaration order. No getter replaces null.
 */
package com.yy.leopard.business.scenario.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoveSceneBean implements Parcelable {
    /**
     * 答案-相同仙人掌图片
     */
    private String answrSameMuzzle;
    /**
     * 答案-不同仙人掌图片
     */
    private String answrDiffMuzzle;

    /**
     * 情景过渡话题
     */
    private String sceneTransitionTopic;

    /**
     * 情景id
     */
    private String sceneId;

    /*****
     * 情景图片
     */
    private String scenePicUrl;
    /*****
     * 情景标题
     */
    private String sceneTopic;
    /****
     * 情景序言
     */
    private String scenePrologue;

    /****
     * 主持人-话题主题
     */
    private String inviterTopic;
    /*******
     * 主持人-题目回答
     */
    private String inviterAnswr;

    /****
     * 主持人-回答提示
     */
    private String inviterAnswrTips;

    /*******
     *  参与人-题目主题
     */
    private String inviteeTopic;
    /*******
     * 参与人 --题目回答
     */
    private String inviteeAnswr;

    /****
     * 参与者-回答提示
     */
    private String inviteeAnswrTips;

    /**
     * Reads in wire order, not declaration order: the id and scene text first, then the inviter
     * triple and the invitee triple, with the two answer pictures and the transition topic last.
     */
    protected LoveSceneBean(Parcel in) {
        sceneId = in.readString();
        scenePicUrl = in.readString();
        sceneTopic = in.readString();
        scenePrologue = in.readString();
        inviterTopic = in.readString();
        inviterAnswr = in.readString();
        inviterAnswrTips = in.readString();
        inviteeTopic = in.readString();
        inviteeAnswr = in.readString();
        inviteeAnswrTips = in.readString();
        // Because every entry is a string, a swapped pair here would raise no error but would put
        // one field's text into another. The sequence must therefore match writeToParcel line for
        // line.
        answrSameMuzzle = in.readString();
        answrDiffMuzzle = in.readString();
        sceneTransitionTopic = in.readString();
    }
/**
 * Leaves all thirteen strings null until the setters fill them.
 */
public LoveSceneBean(){

}
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null; writeString records the null and readString returns it, so absent
        // fields stay absent after the trip.
        dest.writeString(sceneId);
        dest.writeString(scenePicUrl);
        dest.writeString(sceneTopic);
        dest.writeString(scenePrologue);
        dest.writeString(inviterTopic);
        dest.writeString(inviterAnswr);
        dest.writeString(inviterAnswrTips);
        dest.writeString(inviteeTopic);
        dest.writeString(inviteeAnswr);
        dest.writeString(inviteeAnswrTips);
        dest.writeString(answrSameMuzzle);
        dest.writeString(answrDiffMuzzle);
        dest.writeString(sceneTransitionTopic);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are among the fields.
        return 0;
    }

    /**
     * createTypedArrayList in LoveScenarioBean uses this CREATOR to rebuild each element. It must
     * therefore stay public, static, final and named CREATOR.
     */
    public static final Creator<LoveSceneBean> CREATOR = new Creator<LoveSceneBean>() {
        @Override
        public LoveSceneBean createFromParcel(Parcel in) {
            return new LoveSceneBean(in);
        }

        @Override
        public LoveSceneBean[] newArray(int size) {
            return new LoveSceneBean[size];
        }
    };

    /**
     * Getters and setters pass values straight through with no null-to-empty mapping, unlike some
     * getters in the sibling beans.
     */
    public String getAnswrDiffMuzzle() {
        return answrDiffMuzzle;
    }

    public String getAnswrSameMuzzle() {
        return answrSameMuzzle;
    }

    public String getInviteeAnswr() {
        return inviteeAnswr;
    }

    public String getInviteeAnswrTips() {
        return inviteeAnswrTips;
    }

    public String getInviteeTopic() {
        return inviteeTopic;
    }

    public String getInviterAnswr() {
        return inviterAnswr;
    }

    public String getInviterAnswrTips() {
        return inviterAnswrTips;
    }

    public String getInviterTopic() {
        return inviterTopic;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getScenePicUrl() {
        return scenePicUrl;
    }

    public String getScenePrologue() {
        return scenePrologue;
    }

    public String getSceneTopic() {
        return sceneTopic;
    }

    public String getSceneTransitionTopic() {
        return sceneTransitionTopic;
    }

    public void setAnswrDiffMuzzle(String answrDiffMuzzle) {
        this.answrDiffMuzzle = answrDiffMuzzle;
    }

    public void setAnswrSameMuzzle(String answrSameMuzzle) {
        this.answrSameMuzzle = answrSameMuzzle;
    }

    public void setInviteeAnswr(String inviteeAnswr) {
        this.inviteeAnswr = inviteeAnswr;
    }

    public void setInviteeAnswrTips(String inviteeAnswrTips) {
        this.inviteeAnswrTips = inviteeAnswrTips;
    }

    public void setInviteeTopic(String inviteeTopic) {
        this.inviteeTopic = inviteeTopic;
    }

    public void setInviterAnswr(String inviterAnswr) {
        this.inviterAnswr = inviterAnswr;
    }

    public void setInviterAnswrTips(String inviterAnswrTips) {
        this.inviterAnswrTips = inviterAnswrTips;
    }

    public void setInviterTopic(String inviterTopic) {
        this.inviterTopic = inviterTopic;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setScenePicUrl(String scenePicUrl) {
        this.scenePicUrl = scenePicUrl;
    }

    public void setScenePrologue(String scenePrologue) {
        this.scenePrologue = scenePrologue;
    }

    public void setSceneTopic(String sceneTopic) {
        this.sceneTopic = sceneTopic;
    }

    public void setSceneTransitionTopic(String sceneTransitionTopic) {
        this.sceneTransitionTopic = sceneTransitionTopic;
    }
}
