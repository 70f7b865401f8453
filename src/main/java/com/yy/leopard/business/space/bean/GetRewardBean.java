/*
 * Response type that adds one TaskBean, userTaskInfo, to what BaseResponse holds. The nested
 * TaskBean stores a task's status, texts and counters, and its String getters turn null into an
 * empty string.
 */
package com.yy.leopard.business.space.bean;

import com.yy.leopard.http.model.BaseResponse;

import java.io.Serializable;

public class GetRewardBean extends BaseResponse implements Serializable {
    private TaskBean userTaskInfo;

    /**
     * Unlike the nested getters, this one has no null guard, so callers must check for null when
     * no task is present.
     */
    public TaskBean getUserTaskInfo() {
        return userTaskInfo;
    }

    public void setUserTaskInfo(TaskBean userTaskInfo) {
        this.userTaskInfo = userTaskInfo;
    }

    /**
     * Static nested, so it can be created and serialized without an outer GetRewardBean. It
     * mirrors TaskListBean.TaskBean but carries interact in place of taskId.
     */
    public static class TaskBean implements Serializable {

        private int businessType;
        /**
         * taskStatus is a raw code and taskStatusDesc is its text; the two are set separately and
         * nothing keeps them consistent.
         */
        private int taskStatus;
        private String taskStatusDesc;
        private String title;
        private String content;
        /**
         * complete and total are independent ints, and no check keeps complete within 0..total. A
         * progress of 3 of 5 is simply complete=3 and total=5.
         */
        private int total;
        private int complete;
        private int interact;
        private int redPacketCount;
        private String productName;
        /**
         * Held as a String, and getUserTaskRecordId gives "" rather than null when it is unset.
         */
        private String userTaskRecordId;

        public int getBusinessType() {
            return businessType;
        }

        public int getComplete() {
            return complete;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public int getInteract() {
            return interact;
        }

        public String getProductName() {
            return productName == null ? "" : productName;
        }

        public int getRedPacketCount() {
            return redPacketCount;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public String getTaskStatusDesc() {
            return taskStatusDesc == null ? "" : taskStatusDesc;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public int getTotal() {
            return total;
        }

        public String getUserTaskRecordId() {
            return userTaskRecordId == null ? "" : userTaskRecordId;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public void setComplete(int complete) {
            this.complete = complete;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setInteract(int interact) {
            this.interact = interact;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setRedPacketCount(int redPacketCount) {
            this.redPacketCount = redPacketCount;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setTaskStatusDesc(String taskStatusDesc) {
            this.taskStatusDesc = taskStatusDesc;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setUserTaskRecordId(String userTaskRecordId) {
            this.userTaskRecordId = userTaskRecordId;
        }
    }
}
