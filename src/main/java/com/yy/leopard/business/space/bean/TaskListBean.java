/*
 * Response holding a list of TaskBean entries. getList never returns null, and each TaskBean's
 * String getters return "" for null, so list code can read the values directly.
 */
package com.yy.leopard.business.space.bean;

import com.yy.leopard.http.model.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskListBean extends BaseResponse implements Serializable {
    private List<TaskBean> list;

    public List<TaskBean> getList() {
        // A null list yields a new empty ArrayList on each call, and it is not stored, so edits to
        // it are lost.
        if (null == list) {
            return new ArrayList<>();
        }
        return list;
    }

    public void setList(List<TaskBean> list) {
        this.list = list;
    }

    /**
     * Static nested and Serializable, like the outer class. Unlike GetRewardBean.TaskBean it has a
     * long taskId and no interact field, so the two types cannot be swapped for each other.
     */
    public static class TaskBean implements Serializable {

        private int businessType;
        private int taskStatus;
        private String taskStatusDesc;
        private String title;
        private String content;
        /**
         * No check ties complete to total, so nothing keeps complete between 0 and total.
         */
        private int total;
        private int complete;
        /**
         * A plain int that is 0 when not set.
         */
        private int redPacketCount;
        /**
         * Defaults to 0 when unset, so 0 cannot be told apart here from a missing id.
         */
        private long taskId;
        private String productName;
        /**
         * A String id that reads back as "" when absent; it is separate from the numeric taskId.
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

        public String getProductName() {
            return productName == null ? "" : productName;
        }

        public int getRedPacketCount() {
            return redPacketCount;
        }

        public long getTaskId() {
            return taskId;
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

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setRedPacketCount(int redPacketCount) {
            this.redPacketCount = redPacketCount;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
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
