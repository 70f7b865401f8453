/*
 * Holds one chat message as a row of Room table table_chat and as a Parcelable that can be passed
 * between Android components. Room fills it through the no-argument constructor and the setters,
 * while the seven-argument constructor is marked @Ignore so Room does not use it. Every String
 * getter turns null into an empty string, but toString and the parcel methods use the raw fields.
 * writeToParcel and the Parcel constructor move the same thirteen non-key fields in the same
 * order, and _id is not among them.
 */
package com.yy.leopard.entities;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

//聊天表映射
@Entity(tableName = "table_chat")
public class Chat implements Parcelable {


    //主键+自增
    @PrimaryKey(autoGenerate = true)
    private int _id;
    //发送方uid
    private String from;
    //发送方头像地址
    private String icon ;
    //发送方名称
    private String nickname;
    //接受方uid
    private String toUser;
    //发送的消息类型
    private String type;
    //会话ID
    private String targetId;
    //发送内容
    private String msg;
    //发送消息时间
    private String regTime;
    /**
     * A long kept alongside the String regTime; it is parceled with writeLong between regTime and
     * sex.
     */
    private long cTime;
    //性别
    private int sex;
    //消息ID
    private String msgId;
    //发送图片地址
    private String pic;
    private String ext;


    /**
     * Room builds rows with this constructor and then calls the setters.
     */
    public Chat() {
    }

    public long getCTime() {
        return cTime;
    }

    /**
     * Like the other String getters, returns an empty string for null, so callers can call String
     * methods on the result without a null check.
     */
    public String getExt() {
        return ext == null ? "" : ext;
    }

    public String getFrom() {
        return from == null ? "" : from;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public String getMsgId() {
        return msgId == null ? "" : msgId;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getPic() {
        return pic == null ? "" : pic;
    }

    public String getRegTime() {
        return regTime == null ? "" : regTime;
    }

    public int getSex() {
        return sex;
    }

    public String getTargetId() {
        return targetId == null ? "" : targetId;
    }

    public String getToUser() {
        return toUser == null ? "" : toUser;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    /**
     * Zero until Room assigns a key on insert; with autoGenerate, Room treats 0 as unset and
     * generates a new one.
     */
    public int get_id() {
        return _id;
    }

    /**
     * Sets seven fields only; icon, nickname, msgId, pic and ext stay null (read back as empty
     * strings by the getters) and cTime and _id stay 0.
     */
    @Ignore
    public Chat(String from, String toUser, String type, String targetId, String msg, String regTime, int sex) {
        this.from = from;
        this.toUser = toUser;
        this.type = type;
        this.targetId = targetId;
        this.msg = msg;
        this.regTime = regTime;
        this.sex = sex;
    }

    public void setCTime(long cTime) {
        this.cTime = cTime;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        return "Chat{" +
                "from='" + from + '\'' +
                ", icon='" + icon + '\'' +
                ", nickname='" + nickname + '\'' +
                ", toUser='" + toUser + '\'' +
                ", type='" + type + '\'' +
                ", targetId='" + targetId + '\'' +
                ", msg='" + msg + '\'' +
                ", regTime='" + regTime + '\'' +
                ", cTime=" + cTime +
                ", sex=" + sex +
                ", msgId='" + msgId + '\'' +
                ", pic='" + pic + '\'' +
                ", ext='" + ext + '\'' +
                '}';
    }

    /**
     * Reads exactly the order writeToParcel writes; since _id is not in the parcel, the restored
     * Chat has _id 0.
     */
    @Ignore
    protected Chat(Parcel in) {
        from = in.readString();
        icon = in.readString();
        nickname = in.readString();
        toUser = in.readString();
        type = in.readString();
        targetId = in.readString();
        msg = in.readString();
        regTime = in.readString();
        cTime = in.readLong();
        sex = in.readInt();
        msgId = in.readString();
        pic = in.readString();
        ext = in.readString();
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor, or every
     * later value shifts into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(from);
        dest.writeString(icon);
        dest.writeString(nickname);
        dest.writeString(toUser);
        dest.writeString(type);
        dest.writeString(targetId);
        dest.writeString(msg);
        dest.writeString(regTime);
        dest.writeLong(cTime);
        dest.writeInt(sex);
        dest.writeString(msgId);
        dest.writeString(pic);
        dest.writeString(ext);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel readers and Intent extras rebuild a Chat by delegating to the Parcel
     * constructor.
     */
    @Ignore
    public static final Creator<Chat> CREATOR = new Creator<Chat>() {
        @Override
        public Chat createFromParcel(Parcel in) {
            return new Chat(in);
        }

        @Override
        public Chat[] newArray(int size) {
            return new Chat[size];
        }
    };

}
