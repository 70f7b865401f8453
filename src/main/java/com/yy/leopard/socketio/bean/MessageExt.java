/*
 * Plain mutable holder for the optional extension values of a chat message, such as gift,
 * question, reply, image size, tips, relation, expiry and VIP data. Each field has a getter and a
 * setter that read or assign it directly, with no checking or conversion. Setters keep the
 * reference passed in, so lists, maps and the nested RelationBean and TalkUserAnswer objects are
 * shared with the caller rather than copied. Only needAnswer has an initial value other than the
 * type default.
 */
package com.yy.leopard.socketio.bean;

import java.util.List;
import java.util.Map;

public class MessageExt {

    /**
     * Starts at 1, not 0, so an instance whose needAnswer is never set reports 1 from
     * getNeedAnswer. Every other numeric field starts at 0 and every reference field at null.
     */
    private int needAnswer = 1;
    private int time;
    private String redId;
    private int freeCount;
    /**
     * questionIds and questionStrIds are independent: setting one list leaves the other untouched,
     * and no accessor converts between integer and string ids.
     */
    private List<Integer> questionIds;
    private List<String> questionStrIds;
    private int interestId;
    /**
     * Each answer is a string-to-string map, kept in the same list object the caller supplied.
     */
    private List<Map<String, String>> answers;
    private String purpose;
    private String reply;
    private String girlSay;
    /**
     * Held as a long, unlike the int fields around it, so it can carry values beyond the int
     * range.
     */
    private long wishGift;
    private int hongbaoStatus;
    private String answer;
    private String toWhere;
    private String pic;
    private String content;
    private String dateId;

    private int labelType;


    /**
     * Separate from tip further down, with its own accessor pair; filling one leaves the other
     * null.
     */
    private String tips;// 提示语

    private String question;
    private int vip;
    /**
     * A caller computing an aspect ratio from width and height must handle the 0 both hold when
     * unset.
     */
    private int width;
    private int height;
    private String url;
    private String subMsg;
    private String giftUrl;
    private String giftName;
    private String giftPrice;
    private int giftId;
    private String hint;
    private String dynamicId;
    /**
     * Separate from btn further down; each has its own getter and setter, and neither falls back
     * to the other.
     */
    private String button;
    private String thumbnail;
    private String showIcon;

    /**
     * A long that reads 0 when unset, so a reader can't tell an unset expiry from an explicit
     * zero.
     */
    private long expireTime;
    private String userId;
    private List<String> chats;
    private String btn;
    private String tip;

    private String replyType;
    private String preTypeId;
    private String realType;
    private String dynamicType;
    /**
     * Nested RelationBean that stays null until setRelation is called.
     */
    private RelationBean relation;

    /**
     * A list of string maps, independent of both the single reply string and the answers list.
     */
    private List<Map<String, String>> replys;
    private String nextMsg;
    private int fromAge;



    /**
     * TalkUserAnswer implements Parcelable, but this class does not, so a MessageExt can't be
     * written to a Parcel as is.
     */
    private TalkUserAnswer talkUserAnswer;

    private int lock;
    private int vipLevel;

    /**
     * Getters return stored values and references with no defaulting. Unset references come back
     * null, so a caller of getAnswers, getChats or another list getter must check for null before
     * iterating.
     */
    public String getAnswer() {
        return answer;
    }

    public List<Map<String, String>> getAnswers() {
        return answers;
    }

    public String getBtn() {
        return btn;
    }

    public String getButton() {
        return button;
    }

    public List<String> getChats() {
        return chats;
    }

    public String getContent() {
        return content;
    }

    public String getDateId() {
        return dateId;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public String getDynamicType() {
        return dynamicType;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getFreeCount() {
        return freeCount;
    }

    public int getFromAge() {
        return fromAge;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getGirlSay() {
        return girlSay;
    }

    public int getHeight() {
        return height;
    }

    public String getHint() {
        return hint;
    }

    public int getHongbaoStatus() {
        return hongbaoStatus;
    }

    public int getInterestId() {
        return interestId;
    }

    public int getLabelType() {
        return labelType;
    }

    public int getLock() {
        return lock;
    }

    public int getNeedAnswer() {
        return needAnswer;
    }

    public String getNextMsg() {
        return nextMsg;
    }

    public String getPic() {
        return pic;
    }

    public String getPreTypeId() {
        return preTypeId;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getQuestion() {
        return question;
    }

    public List<Integer> getQuestionIds() {
        return questionIds;
    }

    public List<String> getQuestionStrIds() {
        return questionStrIds;
    }

    public String getRealType() {
        return realType;
    }

    public String getRedId() {
        return redId;
    }

    public RelationBean getRelation() {
        return relation;
    }

    public String getReply() {
        return reply;
    }

    public String getReplyType() {
        return replyType;
    }

    public List<Map<String, String>> getReplys() {
        return replys;
    }

    public String getShowIcon() {
        return showIcon;
    }

    public String getSubMsg() {
        return subMsg;
    }

    public TalkUserAnswer getTalkUserAnswer() {
        return talkUserAnswer;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getTime() {
        return time;
    }

    public String getTip() {
        return tip;
    }

    public String getTips() {
        return tips;
    }

    public String getToWhere() {
        return toWhere;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public int getVip() {
        return vip;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public int getWidth() {
        return width;
    }

    public long getWishGift() {
        return wishGift;
    }

    /**
     * Setters assign without validation, so null, empty strings and negative numbers are all
     * stored as passed.
     */
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswers(List<Map<String, String>> answers) {
        this.answers = answers;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setChats(List<String> chats) {
        this.chats = chats;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateId(String dateId) {
        this.dateId = dateId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public void setFromAge(int fromAge) {
        this.fromAge = fromAge;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setGirlSay(String girlSay) {
        this.girlSay = girlSay;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setHongbaoStatus(int hongbaoStatus) {
        this.hongbaoStatus = hongbaoStatus;
    }

    public void setInterestId(int interestId) {
        this.interestId = interestId;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    /**
     * This setter is the only way to change needAnswer from its initial 1; passing 0 makes
     * getNeedAnswer return 0.
     */
    public void setNeedAnswer(int needAnswer) {
        this.needAnswer = needAnswer;
    }

    public void setNextMsg(String nextMsg) {
        this.nextMsg = nextMsg;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPreTypeId(String preTypeId) {
        this.preTypeId = preTypeId;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * Stores the list reference itself, so later changes the caller makes to it appear through
     * getQuestionIds.
     */
    public void setQuestionIds(List<Integer> questionIds) {
        this.questionIds = questionIds;
    }

    public void setQuestionStrIds(List<String> questionStrIds) {
        this.questionStrIds = questionStrIds;
    }

    public void setRealType(String realType) {
        this.realType = realType;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    /**
     * Passing null clears the relation, and getRelation then returns null.
     */
    public void setRelation(RelationBean relation) {
        this.relation = relation;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setReplyType(String replyType) {
        this.replyType = replyType;
    }

    public void setReplys(List<Map<String, String>> replys) {
        this.replys = replys;
    }

    public void setShowIcon(String showIcon) {
        this.showIcon = showIcon;
    }

    public void setSubMsg(String subMsg) {
        this.subMsg = subMsg;
    }

    /**
     * Keeps the caller's TalkUserAnswer object, so changes made to it afterwards appear through
     * getTalkUserAnswer.
     */
    public void setTalkUserAnswer(TalkUserAnswer talkUserAnswer) {
        this.talkUserAnswer = talkUserAnswer;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setToWhere(String toWhere) {
        this.toWhere = toWhere;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setWishGift(long wishGift) {
        this.wishGift = wishGift;
    }
}
