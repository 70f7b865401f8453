package com.yy.leopard.entities;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.renmevo.engine.core.adapter.entity.MultiItemEntity;

import org.json.JSONObject;

@Entity(tableName = "table_notice")
public class NoticeBean implements Parcelable,MultiItemEntity {
    /**
     * The single item type returned by getItemType; no other type value is declared here.
     */
    public static final int NORMAL = 1;

    //消息id
    private String id;
    private String title;
    //是否有内容
    private int hasContent;
    //分组
    private int group;
    //附件,图片/音频/视频
    private String noticeLink;
    //附件,图片/音频/视频
    private String contentLink;
    private String content;
    private String contentType;
    private String contentUrl;
    //发送方id
    private String sendId;
    //是否已读 0未读/1已读
    private int isRead;
    /**
     * sendTime and lifeTime are kept as Strings and never parsed in this class.
     */
    private String sendTime;
    private String lifeTime;
    //发送方头像
    private String sendUserIcon;
    //发送方昵称
    private String sendUserNickName;
    // 接收方id
    private String toUserId;
    //消息体ID
    private String msgId;
    //消息扩展字段
    private String ext;

    /**
     * Parceled last, so an unparceled notice keeps its _msgId and still refers to the same row.
     */
    @PrimaryKey(autoGenerate = true)
    private int _msgId;

    /**
     * Returns the value for key from ext parsed as a JSON object, or null when ext is null, the
     * JSON is malformed, or the key is absent, since JSONObject.get throws for a missing key and
     * the catch turns that into null. For ext {"count":3}, getExtra("count") returns the Integer
     * 3.
     */
    public Object getExtra(String key) {
        try {
            // ext is parsed anew on every call, so callers reading several keys pay for a parse
            // each time.
            return ext != null ? new JSONObject(ext).get(key) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 0 until Room inserts the row; with autoGenerate, inserting a 0 key makes Room assign a new
     * one.
     */
    public int get_msgId() {
        return _msgId;
    }

    public void set_msgId(int _id) {
        this._msgId = _id;
    }

    /**
     * Room builds rows through this constructor and then the setters.
     */
    public NoticeBean() {
    }

    /**
     * Only ext is set; every other String stays null and every int, _msgId included, stays 0, so
     * inserting it creates a new row.
     */
    @Ignore
    public NoticeBean(String ext) {
        this.ext = ext;
    }

    /**
     * Sets every field but _msgId, which stays 0 so Room generates a key on insert.
     */
    @Ignore
    public NoticeBean(String id, String title, int hasContent, int group, String noticeLink, String contentLink, String content, String contentType, String contentUrl, String sendId, int isRead, String sendTime, String lifeTime, String sendUserIcon, String sendUserNickName, String toUserId, String msgId, String ext) {
        this.id = id;
        this.title = title;
        this.hasContent = hasContent;
        this.group = group;
        this.noticeLink = noticeLink;
        this.contentLink = contentLink;
        this.content = content;
        this.contentType = contentType;
        this.contentUrl = contentUrl;
        this.sendId = sendId;
        this.isRead = isRead;
        this.sendTime = sendTime;
        this.lifeTime = lifeTime;
        this.sendUserIcon = sendUserIcon;
        this.sendUserNickName = sendUserNickName;
        this.toUserId = toUserId;
        this.msgId = msgId;
        this.ext = ext;
    }

    public String getContent() {
        return content;
    }

    public String getContentLink() {
        return contentLink;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getExt() {
        return ext;
    }

    public int getGroup() {
        return group;
    }

    public int getHasContent() {
        return hasContent;
    }

    /**
     * id is a plain String column, separate from msgId; the Room primary key is _msgId.
     */
    public String getId() {
        return id;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getLifeTime() {
        return lifeTime;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getNoticeLink() {
        return noticeLink;
    }

    public String getSendId() {
        return sendId;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getSendUserIcon() {
        return sendUserIcon;
    }

    public String getSendUserNickName() {
        return sendUserNickName;
    }

    public String getTitle() {
        return title;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentLink(String contentLink) {
        this.contentLink = contentLink;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    /**
     * Takes effect on the next getExtra call, since nothing parsed from ext is cached.
     */
    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setHasContent(int hasContent) {
        this.hasContent = hasContent;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Values follow the isRead field, 0 unread and 1 read; nothing here checks the range.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setLifeTime(String lifeTime) {
        this.lifeTime = lifeTime;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setNoticeLink(String noticeLink) {
        this.noticeLink = noticeLink;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSendUserIcon(String sendUserIcon) {
        this.sendUserIcon = sendUserIcon;
    }

    public void setSendUserNickName(String sendUserNickName) {
        this.sendUserNickName = sendUserNickName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    /**
     * Read order must match writeToParcel field for field; _msgId comes last.
     */
    protected NoticeBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        hasContent = in.readInt();
        group = in.readInt();
        noticeLink = in.readString();
        contentLink = in.readString();
        content = in.readString();
        contentType = in.readString();
        contentUrl = in.readString();
        sendId = in.readString();
        isRead = in.readInt();
        sendTime = in.readString();
        lifeTime = in.readString();
        sendUserIcon = in.readString();
        sendUserNickName = in.readString();
        toUserId = in.readString();
        msgId = in.readString();
        ext = in.readString();
        _msgId = in.readInt();
    }

    /**
     * Rebuilds a NoticeBean through the Parcel constructor, key included.
     */
    @Ignore
    public static final Creator<NoticeBean> CREATOR = new Creator<NoticeBean>() {
        @Override
        public NoticeBean createFromParcel(Parcel in) {
            return new NoticeBean(in);
        }

        @Override
        public NoticeBean[] newArray(int size) {
            return new NoticeBean[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nineteen fields in declaration order with _msgId last; a field added here needs a
     * read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeInt(hasContent);
        dest.writeInt(group);
        dest.writeString(noticeLink);
        dest.writeString(contentLink);
        dest.writeString(content);
        dest.writeString(contentType);
        dest.writeString(contentUrl);
        dest.writeString(sendId);
        dest.writeInt(isRead);
        dest.writeString(sendTime);
        dest.writeString(lifeTime);
        dest.writeString(sendUserIcon);
        dest.writeString(sendUserNickName);
        dest.writeString(toUserId);
        dest.writeString(msgId);
        dest.writeString(ext);
        dest.writeInt(_msgId);
    }

    /**
     * Always NORMAL, so every notice is laid out with the same item type.
     */
    @Override
    public int getItemType() {
        return NORMAL;
    }

    /**
     * Prints raw values, so null fields show as null; msgId and ext come after _msgId here, unlike
     * the parcel order.
     */
    @Ignore
    @Override
    public String toString() {
        // Like the parcel form, this includes _msgId.
        return "NoticeBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", hasContent=" + hasContent +
                ", group=" + group +
                ", noticeLink='" + noticeLink + '\'' +
                ", contentLink='" + contentLink + '\'' +
                ", content='" + content + '\'' +
                ", contentType='" + contentType + '\'' +
                ", contentUrl='" + contentUrl + '\'' +
                ", sendId='" + sendId + '\'' +
                ", isRead=" + isRead +
                ", sendTime='" + sendTime + '\'' +
                ", lifeTime='" + lifeTime + '\'' +
                ", sendUserIcon='" + sendUserIcon + '\'' +
                ", sendUserNickName='" + sendUserNickName + '\'' +
                ", toUserId='" + toUserId + '\'' +
                ", _msgId=" + _msgId +
                ", msgId='" + msgId + '\'' +
                ", ext='" + ext + '\'' +
                '}';
    }
}
