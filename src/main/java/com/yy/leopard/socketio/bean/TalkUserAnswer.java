/*
 * Question-and-answer record with timestamps, an owner id and a status, which can travel across
 * Android Parcels. writeToParcel writes its eight fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package com.yy.leopard.socketio.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TalkUserAnswer implements Parcelable {

    private String answer;
    private String question;
    private String questionId;
    private String _id;
    private long createTime;
    private long updateTime;
    private long userId;
    private int status;

    /**
     * Reads must mirror writeToParcel field by field: answer, question, questionId and _id as
     * strings, then createTime, updateTime and userId as longs, then status as an int. Reordering
     * either side shifts every later value.
     */
    public TalkUserAnswer(Parcel in) {
        answer = in.readString();
        question = in.readString();
        questionId = in.readString();
        _id = in.readString();
        createTime = in.readLong();
        updateTime = in.readLong();
        userId = in.readLong();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(answer);
        dest.writeString(question);
        dest.writeString(questionId);
        dest.writeString(_id);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
        dest.writeLong(userId);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the Parcel.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays when unparcelling; newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<TalkUserAnswer> CREATOR = new Creator<TalkUserAnswer>() {
        @Override
        public TalkUserAnswer createFromParcel(Parcel in) {
            return new TalkUserAnswer(in);
        }

        @Override
        public TalkUserAnswer[] newArray(int size) {
            return new TalkUserAnswer[size];
        }
    };

    public String getAnswer() {
        return answer;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionId() {
        return questionId;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public String get_id() {
        return _id;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * set__id and set_id both assign _id, so either name sets the same field.
     */
    public void set__id(String _id) {
        this._id = _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }


    /**
     * Leaves strings null and numbers 0, for building instances outside a Parcel.
     */
    public TalkUserAnswer(){
    }

}
