/*
 * Topic data shown by TopicAdapter, with a name, picture paths, counters and two flags. Unlike the
 * other beans, its getters return the fields as stored, so String and PicPaths values may be null.
 */
package com.yy.leopard.business.space.bean;

import com.yy.leopard.business.show.model.PicPaths;
import com.yy.leopard.http.model.BaseResponse;

import java.io.Serializable;

public class TopicBean extends BaseResponse implements Serializable{
    /**
     * A raw int code that is left to the code that builds or reads the bean.
     */
    private int beanType;
    private String examplePicPath;
    /**
     * The boolean fields isChoose and isHot are read through isChoose() and isHot() and written
     * through setChoose and setHot, following the JavaBean boolean naming.
     */
    private boolean isChoose;
    private boolean isHot;
    private int joinNum;
    private String name;
    private int orderNum;
    private String picPath;
    private PicPaths picPaths;
    /**
     * An int rather than a boolean; this class gives its values no meaning.
     */
    private int showMoreData;
    private int topicId;

    public int getBeanType() {
        return beanType;
    }

    public String getExamplePicPath() {
        return examplePicPath;
    }

    public int getJoinNum() {
        return joinNum;
    }

    /**
     * Returns the stored name unchanged, null included; TopicAdapter places it between '#' marks.
     */
    public String getName() {
        return name;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getPicPath() {
        return picPath;
    }

    public PicPaths getPicPaths() {
        return picPaths;
    }

    public int getShowMoreData() {
        return showMoreData;
    }

    public int getTopicId() {
        return topicId;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setBeanType(int beanType) {
        this.beanType = beanType;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setExamplePicPath(String examplePicPath) {
        this.examplePicPath = examplePicPath;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setPicPaths(PicPaths picPaths) {
        this.picPaths = picPaths;
    }

    public void setShowMoreData(int showMoreData) {
        this.showMoreData = showMoreData;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }
}
