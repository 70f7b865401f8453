/*
 * Holds one message-loop setting as a String id plus four boxed Integer fields, each with a getter
 * and setter. getLoopTime and getSex turn a missing value into 0, while getBeginTime and
 * getPageSize return null as stored.
 */
package com.yy.leopard.config.model;

public class ConfigMsgLoop_setting {
    private Integer beginTime;
    private String id;
    private Integer loopTime;
    private Integer pageSize;
    private Integer sex;

    public Integer getBeginTime() {
        return this.beginTime;
    }

    public String getId() {
        return this.id;
    }

    public Integer getLoopTime() {
        return this.loopTime == null ? 0 : this.loopTime.intValue();
    }

    public Integer getPageSize() {
        return this.pageSize;
    }

    public Integer getSex() {
        return this.sex == null ? 0 : this.sex.intValue();
    }

    public void setBeginTime(Integer beginTime) {
        this.beginTime = beginTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoopTime(Integer loopTime) {
        this.loopTime = loopTime;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    /**
     * Prints the raw fields, so an unset loopTime or sex shows as null here even though its getter
     * reports 0.
     */
    public String toString() {
        return "ConfigMsgLoop_setting{id='" + this.id + '\'' + ", pageSize=" + this.pageSize + ", beginTime=" + this.beginTime + ", loopTime=" + this.loopTime + ", sex=" + this.sex + '}';
    }
}
