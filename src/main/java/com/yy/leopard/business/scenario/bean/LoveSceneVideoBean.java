/*
 * Records one user's answer to one scene: the scene id, the answer text, several durations in
 * seconds, and the voice reply as a MultiMediaBean with an audio id. As a Parcelable it travels
 * inside LoveScenarioVideoBean's typed list. Its Parcel constructor reads the seven fields in the
 * order writeToParcel writes them.
 */
package com.yy.leopard.business.scenario.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.leopard.business.space.bean.MultiMediaBean;

public class LoveSceneVideoBean implements Parcelable {

    /**
     * 评价时长
     */
    private int evaluateSeconds;
    /**
     * 回答本段对话语音
     */
    private MultiMediaBean audioUgcView;
    private String loveSceneId;
    /**
     * 回答本段对话时长
     */
    private int recordSeconds;
    /**
     * Starts as an empty string only for beans built with the no-arg constructor. The Parcel
     * constructor overwrites it with whatever was written, which is null if setTopicAnswer(null)
     * was called before.
     */
    private String topicAnswer="";

    private String audioMongoId;
    /**
     * 问题回答时长
     */
    private int topicAnswerSeconds;

    public LoveSceneVideoBean() {

    }


    protected LoveSceneVideoBean(Parcel in) {
        evaluateSeconds = in.readInt();
        loveSceneId = in.readString();
        // The nested MultiMediaBean sits between two ints in the stream, and readParcelable needs
        // its class loader; a null reply is written and read back as null.
        audioUgcView = in.readParcelable(MultiMediaBean.class.getClassLoader());
        recordSeconds = in.readInt();
        topicAnswer = in.readString();
        topicAnswerSeconds = in.readInt();
        audioMongoId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract for the Parcel constructor above; a new field has to take the
        // same position in both places.
        dest.writeInt(evaluateSeconds);
        dest.writeString(loveSceneId);
        dest.writeParcelable(audioUgcView, flags);
        dest.writeInt(recordSeconds);
        dest.writeString(topicAnswer);
        dest.writeInt(topicAnswerSeconds);
        dest.writeString(audioMongoId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoveSceneVideoBean> CREATOR = new Creator<LoveSceneVideoBean>() {
        @Override
        public LoveSceneVideoBean createFromParcel(Parcel in) {
            return new LoveSceneVideoBean(in);
        }

        @Override
        public LoveSceneVideoBean[] newArray(int size) {
            return new LoveSceneVideoBean[size];
        }
    };

    public String getAudioMongoId() {
        return audioMongoId;
    }

    public MultiMediaBean getAudioUgcView() {
        return audioUgcView;
    }

    public int getEvaluateSeconds() {
        return evaluateSeconds;
    }

    public String getLoveSceneId() {
        return loveSceneId;
    }

    public int getRecordSeconds() {
        return recordSeconds;
    }

    public String getTopicAnswer() {
        return topicAnswer;
    }

    public int getTopicAnswerSeconds() {
        return topicAnswerSeconds;
    }

    public void setAudioMongoId(String audioMongoId) {
        this.audioMongoId = audioMongoId;
    }

    public void setAudioUgcView(MultiMediaBean audioUgcView) {
        this.audioUgcView = audioUgcView;
    }

    public void setEvaluateSeconds(int evaluateSeconds) {
        this.evaluateSeconds = evaluateSeconds;
    }

    public void setLoveSceneId(String loveSceneId) {
        this.loveSceneId = loveSceneId;
    }

    public void setRecordSeconds(int recordSeconds) {
        this.recordSeconds = recordSeconds;
    }

    public void setTopicAnswer(String topicAnswer) {
        this.topicAnswer = topicAnswer;
    }

    public void setTopicAnswerSeconds(int topicAnswerSeconds) {
        this.topicAnswerSeconds = topicAnswerSeconds;
    }
}
