/*
 * Parcelable holder for one newbie task: its text, image URL, gift and ordering values, status and
 * id. The parcel constructor has to read the fields in exactly the order writeToParcel writes
 * them, or the values shift into the wrong fields. The String getters turn null into an empty
 * string, so callers such as HomePageTaskDialog can concatenate them directly.
 */
package com.yy.leopard.business.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 新手任务
 */

public class RegisterTask implements Parcelable {

	/**
	 * Reads in the same order that writeToParcel writes: a string, two ints, three strings, two
	 * ints, a string, then three ints. A new field has to go at the same position in both methods.
	 */
	protected RegisterTask(Parcel in) {
		taskContent = in.readString();
		status = in.readInt();
		giftId = in.readInt();
		updateTime = in.readString();
		createTime = in.readString();
		imgUrl = in.readString();
		sort = in.readInt();
		giftCount = in.readInt();
		taskName = in.readString();
		taskValue = in.readInt();
		timeLimit = in.readInt();
		taskId = in.readInt();
	}

	/**
	 * flags is ignored, and every field is written as a plain string or int.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(taskContent);
		dest.writeInt(status);
		dest.writeInt(giftId);
		dest.writeString(updateTime);
		dest.writeString(createTime);
		dest.writeString(imgUrl);
		dest.writeInt(sort);
		dest.writeInt(giftCount);
		dest.writeString(taskName);
		dest.writeInt(taskValue);
		dest.writeInt(timeLimit);
		dest.writeInt(taskId);
	}

	/**
	 * Leaves the strings null and the ints 0 until the setters fill them.
	 */
	public RegisterTask() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android finds this static CREATOR to rebuild instances from a Parcel. newArray returns an
	 * array of the requested size filled with nulls.
	 */
	public static final Creator<RegisterTask> CREATOR = new Creator<RegisterTask>() {
		@Override
		public RegisterTask createFromParcel(Parcel in) {
			return new RegisterTask(in);
		}

		@Override
		public RegisterTask[] newArray(int size) {
			return new RegisterTask[size];
		}
	};

	private String taskContent;
	private int status;
	private int giftId;
	private String updateTime;
	private String createTime;
	private String imgUrl;
	private int sort;
	private int giftCount;
	private String taskName;
	private int taskValue;
	private int timeLimit;
	private int taskId;

	/**
	 * Returns "" when the field was never set or was parcelled as null. The other String getters
	 * do the same.
	 */
	public String getCreateTime() {
		return createTime == null ? "" : createTime;
	}

	public int getGiftCount() {
		return giftCount;
	}

	public int getGiftId() {
		return giftId;
	}

	public String getImgUrl() {
		return imgUrl == null ? "" : imgUrl;
	}

	public int getSort() {
		return sort;
	}

	public int getStatus() {
		return status;
	}

	public String getTaskContent() {
		return taskContent == null ? "" : taskContent;
	}

	public int getTaskId() {
		return taskId;
	}

	public String getTaskName() {
		return taskName == null ? "" : taskName;
	}

	public int getTaskValue() {
		return taskValue;
	}

	public int getTimeLimit() {
		return timeLimit;
	}

	public String getUpdateTime() {
		return updateTime == null ? "" : updateTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setGiftCount(int giftCount) {
		this.giftCount = giftCount;
	}

	public void setGiftId(int giftId) {
		this.giftId = giftId;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTaskContent(String taskContent) {
		this.taskContent = taskContent;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public void setTaskValue(int taskValue) {
		this.taskValue = taskValue;
	}

	public void setTimeLimit(int timeLimit) {
		this.timeLimit = timeLimit;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
