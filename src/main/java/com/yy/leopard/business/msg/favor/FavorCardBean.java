/*
 * Holds the data for one favor-grading card: identity, avatar, age, constellation, a label text
 * and a card type. The nickname and icon getters turn null into an empty string; the other getters
 * return the fields as stored.
 */
package com.yy.leopard.business.msg.favor;

public class FavorCardBean {
    private String nickName;
    private long userId;
    private int age;
    private String constellation;
    /**
     * 展示在卡片上的文字
     */
    private String source;
    /**
     * 1 评论
     * 2 投票
     * 3 关注
     * 4 上升
     * 展示卡片的样式
     */
    private int type;
    private String dynamicId;
    private String userIcon;

    public int getAge() {
        return age;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public String getNickName() {
        // Null becomes "" so the adapter can pass it straight to setText.
        return nickName == null ? "" : nickName;
    }

    public String getSource() {
        return source;
    }

    public int getType() {
        return type;
    }

    public String getUserIcon() {
        // Null becomes "" before the adapter hands it to the image loader.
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

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
