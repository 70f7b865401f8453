/*
 * Holds one chat message as a row of Room table table_message, and can also be parceled and
 * shallow-cloned. Next to the stored columns it keeps two @Ignore'd values: messageType, resolved
 * from typeId through ConfigMessageUtil on first use and then cached, and mediaType, which is
 * never stored and travels only through the parcel. The ext column holds JSON text that
 * getExtObject parses into a MessageExt with fastjson on each call, and isSendFromSelf compares
 * sendId with the uid from UserUtil. writeToParcel and the Parcel constructor move twenty-five
 * values in one shared order, covering only a subset of the fields.
 */
package com.yy.leopard.entities;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.config.ConfigMessageUtil;
import com.yy.leopard.config.model.ConfigMessage_MessageType;
import com.yy.leopard.http.model.business.MediaType;
import com.yy.leopard.socketio.bean.MessageExt;
import com.yy.util.common.StringUtil;

/**
 * 消息对象
 */
@Entity(tableName = "table_message")
public class MessageBean implements Parcelable, Cloneable {

    // 用户收到消息标志未读状态
    public static final int MSG_OTHER_UNREAD = 0;
    // 用户收到消息标志已读状态
    public static final int MSG_OTHER_READED = 1;
    // 用户收到消息发送成功
    public static final int MSG_DELIVERED = 2;
    // 用户收到消息发送失败
    public static final int MSG_SEND_FAIL = 3;
    // 用户修改为已读状态
    public static final int MSG_READED = 1;

    /**
     * 消息发送中状态
     */
    public static final int MSG_SENDING = 1;

    /**
     * 发送状态：没有进行任何操作
     */
    public static final int STATE_NONE = 0;
    /**
     * This and the other public fields below are Room columns like the private ones; of them, only
     * boxText, photoUrl, answerType and answerTypeStr are parceled, so mediaId is lost after
     * unparceling.
     */
    public String mediaId;
    public String boxText;
    public String photoUrl;
    public int answerType;
    public String answerTypeStr;

    public int getClientMsgId() {
        return clientMsgId;
    }

    public void setClientMsgId(int clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    /**
     * With autoGenerate, a clientMsgId of 0 on insert makes Room assign the next key; it is
     * parceled first, so a restored bean keeps its row key.
     */
    @PrimaryKey(autoGenerate = true)
    private int clientMsgId;
    private String msgId;
    private String sendId;
    private String receiveId;
    private String nickName;
    private String avatar;
    private String content;
    private long sendTime;
    private String typeId;
    private int msgStatus;
    private int sendState;
    private int sex;
    private String pic;
    private String ext;
    /**
     * 是否为当前设备创建
     */
    @Deprecated
    private boolean isCreateByMyself = true;
    /**
     * 是否显示在TAG ，决定是否更新数据库
     */
    private int isShow = 1 ;

    public String getSourceMsgid() {
        return sourceMsgid;
    }

    public void setSourceMsgid(String sourceMsgid) {
        this.sourceMsgid = sourceMsgid;
    }

    private String sourceTypeId;
    //热聊互动，表情需要被替换的消息
    private String sourceMsgid;
    public String getSourceTypeId() {
        return sourceTypeId;
    }

    public void setSourceTypeId(String sourceTypeId) {
        this.sourceTypeId = sourceTypeId;
    }



    /**
     * 对方读消息状态0未读1已读
     */
    private int otherReadState = MSG_OTHER_UNREAD;

    /**
     * 是否需要发送半价表情钻石
     */
    private int isNeedSendDiamond;
    public int getIsNeedSendDiamond() {
        return isNeedSendDiamond;
    }
    public void setIsNeedSendDiamond(int isNeedSendDiamond) {
        this.isNeedSendDiamond = isNeedSendDiamond;
    }

    /**
     * 是否显示粉钻通知
     */
    private int isShowPinkDiamonndNotify;
    public int getIsShowPinkDiamonndNotify() {
        return isShowPinkDiamonndNotify;
    }

    public void setIsShowPinkDiamonndNotify(int isShowPinkDiamonndNotify) {
        this.isShowPinkDiamonndNotify = isShowPinkDiamonndNotify;
    }

    /**
     * 谁发送的
     */
    private String from;

    /**
     * from is a separate column from sendId; isSendFromSelf reads sendId, not this field.
     */
    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * 是否显示在TAG ，决定是否更新数据库
     *
     * @return
     */
    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    /**
     * Returns true only when sendId equals the current uid rendered as a string, and false
     * whenever sendId is null; each call also logs both values at error level.
     */
    public boolean isSendFromSelf() {
        Log.e("TAG","UserUtil.getUid():"+UserUtil.getUid()+"=====sendId:"+sendId);
        // Appending "" turns the uid into a String before equals, so uid 1001 and sendId "1001"
        // match, while sendId "01001" does not.
        return (UserUtil.getUid() + "").equals(sendId);
    }

    /**
     * 是否为当前设备创建
     *
     * @return
     */
    public boolean isCreateByMyself() {
        return isCreateByMyself;
    }

    public void setIsCreateByMyself(boolean isCreateByMyself) {
        this.isCreateByMyself = isCreateByMyself;
    }

    @Ignore
    private ConfigMessage_MessageType messageType;

    /**
     * Resolves typeId on the first call and caches the result, so a later setTypeId does not
     * change what this returns unless setMessageType replaces the cached value.
     */
    public ConfigMessage_MessageType getMessageType() {
        if (messageType == null) {
            messageType = ConfigMessageUtil.MessageType(typeId);
        }
        return messageType;
    }

    public void syncSendTime(long time) {
    }

    @Ignore
    private MediaType mediaType;

    public MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Overrides the cached lookup; passing null makes the next getMessageType call resolve typeId
     * again.
     */
    public void setMessageType(ConfigMessage_MessageType messageType) {
        this.messageType = messageType;
    }

    public MessageBean() {
    }

    /**
     * Returns null both when ext is empty and when it fails to parse, so callers must null-check;
     * the JSON is parsed anew on every call.
     */
    public MessageExt getExtObject() {
        if (StringUtil.isEmpty(ext)) {
            return null;
        }
        MessageExt messageExt;
        try {
            // Any parse failure, including malformed JSON or a type mismatch, is caught below and
            // turned into null.
            messageExt = JSON.parseObject(ext, MessageExt.class);
        } catch (Exception e) {
            e.printStackTrace();
            messageExt = null;
        }
        return messageExt;
    }

    /**
     * Object.clone copies fields one by one, so the clone shares the cached messageType and
     * mediaType references with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Reads the same twenty-five values in the order writeToParcel writes them; fields not read
     * here, such as otherReadState, isNeedSendDiamond, mediaId and the truth and bigAdventure
     * fields, keep their initializers or defaults in the restored bean.
     */
    protected MessageBean(Parcel in) {
        clientMsgId = in.readInt();
        msgId = in.readString();
        sendId = in.readString();
        receiveId = in.readString();
        nickName = in.readString();
        avatar = in.readString();
        content = in.readString();
        sendTime = in.readLong();
        typeId = in.readString();
        msgStatus = in.readInt();
        sendState = in.readInt();
        boxText = in.readString();
        photoUrl = in.readString();
        answerType = in.readInt();
        answerTypeStr = in.readString();
        sex = in.readInt();
        pic = in.readString();
        ext = in.readString();
        // isCreateByMyself travels as one byte, 1 for true and 0 for false; any non-zero byte
        // reads back as true.
        isCreateByMyself = in.readByte() != 0;
        isShow = in.readInt();
        int tmpMediaType = in.readInt();
        // -1 marks a null mediaType; otherwise the int is an ordinal, so ordinal 2 becomes
        // MediaType.values()[2], which only holds while both sides use the same MediaType
        // declaration order.
        mediaType = tmpMediaType == -1 ? null : MediaType.values()[tmpMediaType];
        sourceTypeId = in.readString();
        sourceMsgid = in.readString();
        from = in.readString();
        // Last value in the parcel, matching the final writeInt in writeToParcel.
        receiveGift = in.readInt();
    }

    /**
     * Rebuilds a MessageBean from a Parcel via the protected constructor.
     */
    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel in) {
            return new MessageBean(in);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };

    public String getBoxText() {
        return boxText;
    }

    public void setBoxText(String boxText) {
        this.boxText = boxText;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public String getAnswerTypeStr() {
        return answerTypeStr;
    }

    public void setAnswerTypeStr(String answerTypeStr) {
        this.answerTypeStr = answerTypeStr;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getSendId() {
        return sendId;
    }

    /**
     * Sets sendId, the value isSendFromSelf compares with the current uid.
     */
    public void setSendId(String fromId) {
        this.sendId = fromId;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }




    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * Not parceled, so an unparceled bean reports MSG_OTHER_UNREAD here regardless of the original
     * bean's value.
     */
    public int getOtherReadState() {
        return otherReadState;
    }

    /** 对方读消息状态 0未读 1已读 */
    public void setOtherReadState(int otherReadState) {
        this.otherReadState = otherReadState;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * bigAdventureAnswerId and bigAdventureId are stored by Room but not parceled.
     */
    private long bigAdventureAnswerId;

    public long getBigAdventureAnswerId() {
        return bigAdventureAnswerId;
    }


    public String getBigAdventureId() {
        return bigAdventureId;
    }

    public void setBigAdventureId(String bigAdventureId) {
        this.bigAdventureId = bigAdventureId;
    }

    private String bigAdventureId;

    private String truthQuestionMsgId;
    private long truthQuestionSendId;
    private int truthAnswerId;
    /**
     * receiveGift is the only field in this group that is parceled; truthQuestionMsgId,
     * truthQuestionSendId and truthAnswerId are stored by Room only.
     */
    private int receiveGift;

    public int getReceiveGift() {
        return receiveGift;
    }

    public void setReceiveGift(int receiveGift) {
        this.receiveGift = receiveGift;
    }

    public int getTruthAnswerId() {
        return truthAnswerId;
    }

    public void setTruthAnswerId(int truthAnswerId) {
        this.truthAnswerId = truthAnswerId;
    }

    public String getTruthQuestionMsgId() {
        return truthQuestionMsgId;
    }

    public void setTruthQuestionMsgId(String truthQuestionMsgId) {
        this.truthQuestionMsgId = truthQuestionMsgId;
    }

    public long getTruthQuestionSendId() {
        return truthQuestionSendId;
    }

    public void setTruthQuestionSendId(long truthQuestionSendId) {
        this.truthQuestionSendId = truthQuestionSendId;
    }

    public void setBigAdventureAnswerId(long bigAdventureAnswerId) {
        this.bigAdventureAnswerId = bigAdventureAnswerId;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding a field here means reading it at the same position in the Parcel constructor; a
     * mismatch shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(clientMsgId);
        dest.writeString(msgId);
        dest.writeString(sendId);
        dest.writeString(receiveId);
        dest.writeString(nickName);
        dest.writeString(avatar);
        dest.writeString(content);
        dest.writeLong(sendTime);
        dest.writeString(typeId);
        dest.writeInt(msgStatus);
        dest.writeInt(sendState);
        dest.writeString(boxText);
        dest.writeString(photoUrl);
        dest.writeInt(answerType);
        dest.writeString(answerTypeStr);
        dest.writeInt(sex);
        dest.writeString(pic);
        dest.writeString(ext);
        dest.writeByte((byte) (isCreateByMyself ? 1 : 0));
        dest.writeInt(isShow);
        // Writes -1 for null because an ordinal is never negative, letting the reader tell the two
        // cases apart.
        dest.writeInt(mediaType == null ? -1 : mediaType.ordinal());
        dest.writeString(sourceTypeId);
        dest.writeString(sourceMsgid);
        dest.writeString(from);
        dest.writeInt(receiveGift);
    }

    /**
     * Lists only a subset of the fields; sendState, mediaType and the truth and bigAdventure
     * fields are left out.
     */
    @Override
    public String toString() {
        return "MessageBean{" +
                "clientMsgId=" + clientMsgId +
                ", msgId='" + msgId + '\'' +
                ", sendId='" + sendId + '\'' +
                ", receiveId='" + receiveId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", content='" + content + '\'' +
                ", sendTime=" + sendTime +
                ", typeId='" + typeId + '\'' +
                ", msgStatus=" + msgStatus +
                ", photoUrl='" + photoUrl + '\'' +
                ", pic='" + pic + '\'' +
                ", ext='" + ext + '\'' +
                ", isCreateByMyself=" + isCreateByMyself +
                ", isShow=" + isShow +
                ", sex=" + sex +
                '}';
    }
}
