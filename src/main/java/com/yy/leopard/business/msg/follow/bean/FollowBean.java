package com.yy.leopard.business.msg.follow.bean;

import com.renmevo.engine.core.adapter.entity.ExpandableItem;

import java.util.List;

public class FollowBean implements ExpandableItem {

    public static final int NONE = 0;                   //0、没有关系
    public static final int FOLLOWED = 1;               //1、我关注了他
    public static final int EACH = 2;                   //2、互相关注
    public static final int FOLLOWME = 3;               //3、我被他关注

    private String nickName;
    private int sex;
    private int age;
    private String constellation;
    private String userIcon;
    private int relationType;                           //当前用户与该关注人的关注关系
    private long userId;
    private long createRelationShipTime;                //关注时间
    private int hasRead = 1;                            //通知是否已读:  0 未读 ; 1 已读

    public int getAge() {
        return age;
    }

    public String getConstellation() {
        return constellation == null ? "" : constellation;
    }

    public long getCreateRelationShipTime() {
        return createRelationShipTime;
    }

    public int getHasRead() {
        return hasRead;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public int getRelationType() {
        return relationType;
    }

    public int getSex() {
        return sex;
    }

    public String getUserIcon() {
        return userIcon == null ? "" : userIcon;
    }

    public long getUserId() {
        return userId;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setCreateRelationShipTime(long createRelationShipTime) {
        this.createRelationShipTime = createRelationShipTime;
    }

    public void setHasRead(int hasRead) {
        this.hasRead = hasRead;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public List getSubItems() {
        return null;
    }

    @Override
    public void setExpanded(boolean expanded) {
    }

    @Override
    public boolean isExpanded() {
        return false;
    }

}
