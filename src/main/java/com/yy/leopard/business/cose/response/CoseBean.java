/*
 * Holds one list item: a user's profile fields plus content text and two counters. Every String
 * getter turns a null field into an empty string, while int fields read 0 until set. getItemType
 * and getCOSE both return the literal 1, the same value as COSE, so every instance reports one
 * item type.
 */
package com.yy.leopard.business.cose.response;

import com.renmevo.engine.core.adapter.entity.MultiItemEntity;
import com.yy.leopard.http.model.BaseResponse;

public class CoseBean extends BaseResponse implements MultiItemEntity {
    /**
     * Neither getCOSE nor getItemType reads this constant; each returns its own literal 1, so
     * changing this value alone changes neither result.
     */
    public static final int COSE = 1;
    private int age;
    private String constellation;
    private String content;
    private int exposure;
    private String nickName;
    private int recordNum;
    private int sex;
    private int type;
    private String userIcon;
    private String userId;

    public static int getCOSE() {
        return 1;
    }

    public int getAge() {
        return this.age;
    }

    /**
     * A null field comes back as "", so callers can display or compare the result without a null
     * check; the other String getters follow the same rule.
     */
    public String getConstellation() {
        return this.constellation == null ? "" : this.constellation;
    }

    public String getContent() {
        return this.content == null ? "" : this.content;
    }

    public int getExposure() {
        return this.exposure;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public String getNickName() {
        return this.nickName == null ? "" : this.nickName;
    }

    public int getRecordNum() {
        return this.recordNum;
    }

    public int getSex() {
        return this.sex;
    }

    public int getType() {
        return this.type;
    }

    public String getUserIcon() {
        return this.userIcon == null ? "" : this.userIcon;
    }

    public String getUserId() {
        return this.userId == null ? "" : this.userId;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExposure(int exposure) {
        this.exposure = exposure;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRecordNum(int recordNum) {
        this.recordNum = recordNum;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
