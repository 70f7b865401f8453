/*
 * Plain bean with a Parcel round trip: the Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, so adding, removing or reordering a field means changing both
 * together. The String getters turn null into "" and getDynamicFileList creates its list on first
 * read, so the list and browser screens use them without null checks.
 */
package com.yy.leopard.business.space.bean.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.leopard.business.space.bean.MultiMediaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One dynamic of a user's space (/dynamic/getDynamicList): its text, topic, files and counters, with
 * the viewer's like and the audit state. showType 0 marks the empty placeholder row of a space list.
 * Parcelable so the list can travel to the image browser.
 */
public class DynamicList implements Parcelable {
    /**
     * The server id, compared as a string by the image browser and the delete event.
     */
    private String id;
    private String content;
    private String topicName;
    private String createTimeView;
    private int fileType;
    private int likeNum;
    private int commentsNum;
    /**
     * 1 means the viewer has liked the dynamic; the screens set it to 1 and raise likeNum after a
     * successful like.
     */
    private int likeStatus;
    private int auditStatus;
    private int showType;
    private List<MultiMediaBean> dynamicFileList;

    /**
     * Required by Parcelable; getParcelableArrayListExtra rebuilds each item through it.
     */
    public static final Creator<DynamicList> CREATOR = new Creator<DynamicList>() {
        @Override
        public DynamicList createFromParcel(Parcel in) {
            return new DynamicList(in);
        }

        @Override
        public DynamicList[] newArray(int size) {
            return new DynamicList[size];
        }
    };

    /**
     * Leaves every field at its default: null strings and zero ints.
     */
    public DynamicList() {
    }

    /**
     * Must mirror writeToParcel field for field, or every later value is read from the wrong slot.
     */
    protected DynamicList(Parcel in) {
        id = in.readString();
        content = in.readString();
        topicName = in.readString();
        createTimeView = in.readString();
        fileType = in.readInt();
        likeNum = in.readInt();
        commentsNum = in.readInt();
        likeStatus = in.readInt();
        auditStatus = in.readInt();
        showType = in.readInt();
        // Pairs with writeTypedList; a list written as null comes back null, and the getter then
        // replaces it.
        dynamicFileList = in.createTypedArrayList(MultiMediaBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(content);
        dest.writeString(topicName);
        dest.writeString(createTimeView);
        dest.writeInt(fileType);
        dest.writeInt(likeNum);
        dest.writeInt(commentsNum);
        dest.writeInt(likeStatus);
        dest.writeInt(auditStatus);
        dest.writeInt(showType);
        dest.writeTypedList(dynamicFileList);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    public String getId() {
        // Returning "" for null keeps equals calls on the id from throwing.
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTopicName() {
        return topicName == null ? "" : topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getCreateTimeView() {
        return createTimeView == null ? "" : createTimeView;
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

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentsNum() {
        return commentsNum;
    }

    public void setCommentsNum(int commentsNum) {
        this.commentsNum = commentsNum;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /** Never null: an empty list when the reply had none. */
    public List<MultiMediaBean> getDynamicFileList() {
        // The new list is stored, so later calls and writeToParcel use the same object.
        if (dynamicFileList == null) {
            dynamicFileList = new ArrayList<>();
        }
        return dynamicFileList;
    }

    public void setDynamicFileList(List<MultiMediaBean> dynamicFileList) {
        this.dynamicFileList = dynamicFileList;
    }
}
