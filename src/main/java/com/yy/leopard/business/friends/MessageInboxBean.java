package com.yy.leopard.business.friends;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.renmevo.engine.core.adapter.entity.MultiItemEntity;

/**
 * 消息列表中的一个会话：当前用户与对方之间最后一条消息和未读数
 */
@Entity(tableName = "table_message_inbox", primaryKeys = {"ownerId", "userId"})
public class MessageInboxBean implements Parcelable, MultiItemEntity {
    //会话所属的当前用户 uid
    @NonNull
    private String ownerId = "";
    //对方 uid
    @NonNull
    private String userId = "";
    //对方昵称
    private String nickName;
    //对方头像
    private String receiveIcon;
    //最后一条消息的类型、内容、发送方、时间和扩展字段
    private String typeId;
    private String content;
    private String fromUserId;
    private long sendTime;
    private String ext;
    //未读数
    private int ureadCount;
    //已读到的消息时间
    private long lastReadedTime;

    public MessageInboxBean() {
    }

    /**
     * A conversation opened from a user's page; it carries only the other user's id, name and icon.
     */
    @Ignore
    public MessageInboxBean(String userId, String nickName, String receiveIcon) {
        this.userId = userId;
        this.nickName = nickName;
        this.receiveIcon = receiveIcon;
    }

    /**
     * Every conversation uses the one item layout of the inbox list.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @NonNull
    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(@NonNull String ownerId) {
        this.ownerId = ownerId;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getReceiveIcon() {
        return receiveIcon;
    }

    public void setReceiveIcon(String receiveIcon) {
        this.receiveIcon = receiveIcon;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getUreadCount() {
        return ureadCount;
    }

    public void setUreadCount(int ureadCount) {
        this.ureadCount = ureadCount;
    }

    public long getLastReadedTime() {
        return lastReadedTime;
    }

    public void setLastReadedTime(long lastReadedTime) {
        this.lastReadedTime = lastReadedTime;
    }

    /**
     * Read order must match writeToParcel.
     */
    @Ignore
    protected MessageInboxBean(Parcel in) {
        ownerId = in.readString();
        userId = in.readString();
        nickName = in.readString();
        receiveIcon = in.readString();
        typeId = in.readString();
        content = in.readString();
        fromUserId = in.readString();
        sendTime = in.readLong();
        ext = in.readString();
        ureadCount = in.readInt();
        lastReadedTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ownerId);
        dest.writeString(userId);
        dest.writeString(nickName);
        dest.writeString(receiveIcon);
        dest.writeString(typeId);
        dest.writeString(content);
        dest.writeString(fromUserId);
        dest.writeLong(sendTime);
        dest.writeString(ext);
        dest.writeInt(ureadCount);
        dest.writeLong(lastReadedTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Ignore
    public static final Creator<MessageInboxBean> CREATOR = new Creator<MessageInboxBean>() {
        @Override
        public MessageInboxBean createFromParcel(Parcel in) {
            return new MessageInboxBean(in);
        }

        @Override
        public MessageInboxBean[] newArray(int size) {
            return new MessageInboxBean[size];
        }
    };
}
