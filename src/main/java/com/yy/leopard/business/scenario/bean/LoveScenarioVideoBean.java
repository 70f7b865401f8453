/*
 * Carries one user's recorded run of a scenario: ids, timings in seconds, the user and other-party
 * ids, a nickname, a final chat message and media, and a list of LoveSceneVideoBean answers. As a
 * Parcelable, its constructor reads the thirteen fields in exactly the order writeToParcel writes
 * them. The scene answers travel twice, as the typed list and as the string in
 * loveSceneVideoListStr, and each is restored on its own. Nested MultiMediaBean and Chat objects
 * are written by their own parcel code and read back with their class loaders.
 */
package com.yy.leopard.business.scenario.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.comutils.JsonUtils;
import com.yy.leopard.entities.Chat;

import java.util.List;

public class LoveScenarioVideoBean implements Parcelable {
    /**
     * 恋爱情景视频Id
     */
    private String loveScenarioVideoId;
    /**
     * 恋爱情景Id
     */
    private String loveScenarioId;
    /**
     * None of these fields has an initialiser, so with the no-arg constructor the ints and longs
     * start at 0 and the references at null.
     */
    private int loveScenarioSeconds;
    private List<LoveSceneVideoBean> loveSceneVideoViewList;
    private Chat finalChat;

    private String finalAudioMongoId;
    private int finalRecordSeconds;
    private String nickname;
    /**
     * Written with writeLong and defaulting to 0 when never set, since a primitive long cannot be
     * null.
     */
    private long userId;
    private long npcUserId;
    private int nicknameSeconds;
    private MultiMediaBean finalUgcView;

    /**
     * String form of the scene list, written to the Parcel as its own entry next to the typed
     * list.
     */
    private String loveSceneVideoListStr;

    /**
     * Also caches JsonUtils.toJson of the list in loveSceneVideoListStr, so the string follows
     * each list set through here. setLoveSceneVideoListStr and the Parcel constructor assign the
     * string alone, so the two can then differ.
     */
    public void setLoveSceneVideoViewList(List<LoveSceneVideoBean> loveSceneVideoViewList) {
        loveSceneVideoListStr = JsonUtils.toJson(loveSceneVideoViewList);
        this.loveSceneVideoViewList = loveSceneVideoViewList;
    }

    protected LoveScenarioVideoBean(Parcel in) {
        loveScenarioVideoId = in.readString();
        loveScenarioId = in.readString();
        loveScenarioSeconds = in.readInt();
        nickname = in.readString();
        nicknameSeconds = in.readInt();
        userId = in.readLong();
        npcUserId = in.readLong();
        finalAudioMongoId = in.readString();
        loveSceneVideoListStr = in.readString();
        finalRecordSeconds = in.readInt();
        // Each element is rebuilt with LoveSceneVideoBean.CREATOR; a null list written by
        // writeTypedList comes back as null.
        loveSceneVideoViewList = in.createTypedArrayList(LoveSceneVideoBean.CREATOR);
        // readParcelable needs the class loader of the concrete type; a null written by
        // writeParcelable comes back as null.
        finalUgcView = in.readParcelable(MultiMediaBean.class.getClassLoader());
        finalChat = in.readParcelable(Chat.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to the fields or their order here must be mirrored in the Parcel constructor,
        // or every later field would be read from the wrong position.
        dest.writeString(loveScenarioVideoId);
        dest.writeString(loveScenarioId);
        dest.writeInt(loveScenarioSeconds);
        dest.writeString(nickname);
        dest.writeInt(nicknameSeconds);
        dest.writeLong(userId);
        dest.writeLong(npcUserId);
        dest.writeString(finalAudioMongoId);
        dest.writeString(loveSceneVideoListStr);
        dest.writeInt(finalRecordSeconds);
        dest.writeTypedList(loveSceneVideoViewList);
        dest.writeParcelable(finalUgcView, flags);
        dest.writeParcelable(finalChat, flags);
    }
/**
 * Creates an empty bean to be filled through the setters; setLoveSceneVideoViewList is the one
 * setter that also updates another field.
 */
public LoveScenarioVideoBean(){

}
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoveScenarioVideoBean> CREATOR = new Creator<LoveScenarioVideoBean>() {
        @Override
        public LoveScenarioVideoBean createFromParcel(Parcel in) {
            return new LoveScenarioVideoBean(in);
        }

        @Override
        public LoveScenarioVideoBean[] newArray(int size) {
            return new LoveScenarioVideoBean[size];
        }
    };

    public String getFinalAudioMongoId() {
        return finalAudioMongoId;
    }

    public Chat getFinalChat() {
        return finalChat;
    }

    public int getFinalRecordSeconds() {
        return finalRecordSeconds;
    }

    public MultiMediaBean getFinalUgcView() {
        return finalUgcView;
    }

    public String getLoveScenarioId() {
        return loveScenarioId;
    }

    public int getLoveScenarioSeconds() {
        return loveScenarioSeconds;
    }

    public String getLoveScenarioVideoId() {
        // Only the video id getter maps null to an empty string; all other getters return fields
        // as stored, so the nickname and the other ids can be null.
        return loveScenarioVideoId == null ? "" : loveScenarioVideoId;
    }

    public String getLoveSceneVideoListStr() {
        return loveSceneVideoListStr;
    }

    public List<LoveSceneVideoBean> getLoveSceneVideoViewList() {
        return loveSceneVideoViewList;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNicknameSeconds() {
        return nicknameSeconds;
    }

    public long getNpcUserId() {
        return npcUserId;
    }

    public long getUserId() {
        return userId;
    }

    public void setFinalAudioMongoId(String finalAudioMongoId) {
        this.finalAudioMongoId = finalAudioMongoId;
    }

    public void setFinalChat(Chat finalChat) {
        this.finalChat = finalChat;
    }

    public void setFinalRecordSeconds(int finalRecordSeconds) {
        this.finalRecordSeconds = finalRecordSeconds;
    }

    public void setFinalUgcView(MultiMediaBean finalUgcView) {
        this.finalUgcView = finalUgcView;
    }

    public void setLoveScenarioId(String loveScenarioId) {
        this.loveScenarioId = loveScenarioId;
    }

    public void setLoveScenarioSeconds(int loveScenarioSeconds) {
        this.loveScenarioSeconds = loveScenarioSeconds;
    }

    public void setLoveScenarioVideoId(String loveScenarioVideoId) {
        this.loveScenarioVideoId = loveScenarioVideoId;
    }

    public void setLoveSceneVideoListStr(String loveSceneVideoListStr) {
        this.loveSceneVideoListStr = loveSceneVideoListStr;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNicknameSeconds(int nicknameSeconds) {
        this.nicknameSeconds = nicknameSeconds;
    }

    public void setNpcUserId(long npcUserId) {
        this.npcUserId = npcUserId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
