/*
 * Carries one scenario between Android components as a Parcelable: its id, sex code, name,
 * picture, background audio link and a list of LoveSceneBean entries. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, since a Parcel is read back by position.
 * CREATOR hands each incoming Parcel to that constructor. The nested scene list is written through
 * each LoveSceneBean's own writeToParcel.
 */
package com.yy.leopard.business.scenario.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LoveScenarioBean  implements Parcelable{
    /**
     * 背景音乐 链接
     */
    private String backgroudAudio;

    /**
     * Ordered scenes of the scenario; it may be null, and writeTypedList with createTypedArrayList
     * carries a null list across as null.
     */
    private List<LoveSceneBean> fiveMinLoveSceneList;

    /**
     * 情景ID
     */
    private String scenarioId;

    /**
     * 情景-男用户、女用户
     */
    private Integer scenarioSex;

    /*******
     * 情景名称
     */
    private String scenarioName;
    /*****
     * 情景图片
     */
    private String scenarioPicUrl;

    protected LoveScenarioBean(Parcel in) {
        scenarioId = in.readString();
        // A presence byte precedes the sex value: 0 restores null, and any other value is followed
        // by the int that writeToParcel wrote.
        if (in.readByte() == 0) {
            scenarioSex = null;
        } else {
            scenarioSex = in.readInt();
        }
        scenarioName = in.readString();
        scenarioPicUrl = in.readString();
        backgroudAudio = in.readString();
        fiveMinLoveSceneList = in.createTypedArrayList(LoveSceneBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scenarioId);
        // Checking for null first avoids unboxing a null Integer in writeInt, which would throw.
        if (scenarioSex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(scenarioSex);
        }
        dest.writeString(scenarioName);
        dest.writeString(scenarioPicUrl);
        dest.writeString(backgroudAudio);
        dest.writeTypedList(fiveMinLoveSceneList);
    }
public LoveScenarioBean(){

}
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<LoveScenarioBean> CREATOR = new Creator<LoveScenarioBean>() {
        @Override
        public LoveScenarioBean createFromParcel(Parcel in) {
            return new LoveScenarioBean(in);
        }

        @Override
        public LoveScenarioBean[] newArray(int size) {
            return new LoveScenarioBean[size];
        }
    };

    /**
     * Only this getter maps null to an empty string; the other getters return fields as stored.
     */
    public String getBackgroudAudio() {
        return backgroudAudio == null ? "" : backgroudAudio;
    }

    public List<LoveSceneBean> getFiveMinLoveSceneList() {
        return fiveMinLoveSceneList;
    }

    public String getScenarioId() {
        return scenarioId;
    }

    public String getScenarioName() {
        return scenarioName;
    }

    public String getScenarioPicUrl() {
        return scenarioPicUrl;
    }

    public Integer getScenarioSex() {
        return scenarioSex;
    }

    public void setBackgroudAudio(String backgroudAudio) {
        this.backgroudAudio = backgroudAudio;
    }

    public void setFiveMinLoveSceneList(List<LoveSceneBean> fiveMinLoveSceneList) {
        this.fiveMinLoveSceneList = fiveMinLoveSceneList;
    }

    public void setScenarioId(String scenarioId) {
        this.scenarioId = scenarioId;
    }

    public void setScenarioName(String scenarioName) {
        this.scenarioName = scenarioName;
    }

    public void setScenarioPicUrl(String scenarioPicUrl) {
        this.scenarioPicUrl = scenarioPicUrl;
    }

    public void setScenarioSex(Integer scenarioSex) {
        this.scenarioSex = scenarioSex;
    }
}
