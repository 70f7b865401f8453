/*
 * Wraps one DynamicInfoView together with like, vote and theme status numbers and a list of
 * replies. It acts as a fixed-type entry for a multi-type adapter and can be written to and
 * rebuilt from an Android Parcel.
 */
package com.yy.leopard.business.square.bean.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.renmevo.engine.core.adapter.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class DynamicList implements Parcelable, MultiItemEntity {
    /**
     * These are separate from the themeStatus and voteStatus inside dynamicInfoView; this class
     * never copies values between them.
     */
    private int themeStatus, voteStatus, likeStatus;
    private DynamicInfoView dynamicInfoView;
    /**
     * Refers to the Parcelable ReplyList in this same package, not the adapter entry in the
     * details package.
     */
    private List<ReplyList> replyList;

    public DynamicList() {

    }

    public int getThemeStatus() {
        return themeStatus;
    }

    public void setThemeStatus(int themeStatus) {
        this.themeStatus = themeStatus;
    }

    public int getVoteStatus() {
        return voteStatus;
    }

    public void setVoteStatus(int voteStatus) {
        this.voteStatus = voteStatus;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public DynamicInfoView getDynamicInfoView() {
        return dynamicInfoView;
    }

    public void setDynamicInfoView(DynamicInfoView dynamicInfoView) {
        this.dynamicInfoView = dynamicInfoView;
    }

    public List<ReplyList> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyList> replyList) {
        this.replyList = replyList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes dynamicInfoView, likeStatus, replyList, voteStatus, themeStatus; the Parcel
        // constructor reads in exactly this order.
        dest.writeParcelable(this.dynamicInfoView, flags);
        dest.writeInt(this.likeStatus);
        // writeList tags each element with its type and writes a null list as length -1.
        dest.writeList(this.replyList);
        dest.writeInt(this.voteStatus);
        dest.writeInt(this.themeStatus);
    }

    protected DynamicList(Parcel in) {
        this.dynamicInfoView = in.readParcelable(DynamicInfoView.class.getClassLoader());
        this.likeStatus = in.readInt();
        // The list is created empty first because readList only appends to an existing list. A
        // list written as null therefore comes back empty, not null.
        this.replyList = new ArrayList<>();
        in.readList(this.replyList, ReplyList.class.getClassLoader());
        this.voteStatus = in.readInt();
        this.themeStatus = in.readInt();
    }

    public static final Creator<DynamicList> CREATOR = new Creator<DynamicList>() {
        @Override
        public DynamicList createFromParcel(Parcel source) {
            return new DynamicList(source);
        }

        @Override
        public DynamicList[] newArray(int size) {
            return new DynamicList[size];
        }
    };

    /**
     * Returns the constant 1 for every instance.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
