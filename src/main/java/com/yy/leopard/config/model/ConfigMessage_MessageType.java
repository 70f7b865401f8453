/*
 * Holds the settings of one message type as boxed Integer flags, three primitive int flags and two
 * String values, each with a plain getter and setter. Only getBottomState and getViewStyle replace
 * a null field with a default on read. Every other boxed getter returns null when its field was
 * never set, so callers that unbox the result must check for null first.
 */
package com.yy.leopard.config.model;

public class ConfigMessage_MessageType {
    private Integer bottomState;
    private Integer deltime;
    private Integer freeTimes;
    private Integer inputState;
    private Integer iosPush;
    private Integer isAvailable;
    private Integer isBackout;
    private Integer isBringBack;
    private Integer isCalling;
    private Integer isFree;
    private Integer isHide;
    private Integer isHideForVip;
    private Integer isLetterRead;
    private Integer isMsgHide;
    private Integer isShaking;
    /**
     * needHeader, needNotice and needReplace are primitive int, so they start at 0 and can never
     * be null, unlike the boxed flags around them.
     */
    private int needHeader;
    private int needNotice;
    private int needReplace;
    private Integer soureId;
    private Integer subtitle;
    private String typeId;
    private String viewStyle;

    /**
     * An unset bottomState reads as -1 instead of null, so a caller can tell "not configured" from
     * a stored 0 without a null check. For example, a null field gives -1 while a stored 0 gives
     * 0.
     */
    public Integer getBottomState() {
        return this.bottomState == null ? -1 : this.bottomState.intValue();
    }

    /**
     * Returns null when deltime was never set, and unboxing that result into an int would throw a
     * NullPointerException.
     */
    public Integer getDeltime() {
        return this.deltime;
    }

    public Integer getFreeTimes() {
        return this.freeTimes;
    }

    public Integer getInputState() {
        return this.inputState;
    }

    public Integer getIosPush() {
        return this.iosPush;
    }

    public Integer getIsAvailable() {
        return this.isAvailable;
    }

    public Integer getIsBackout() {
        return this.isBackout;
    }

    public Integer getIsBringBack() {
        return this.isBringBack;
    }

    public Integer getIsCalling() {
        return this.isCalling;
    }

    public Integer getIsFree() {
        return this.isFree;
    }

    public Integer getIsHide() {
        return this.isHide;
    }

    public Integer getIsHideForVip() {
        return this.isHideForVip;
    }

    public Integer getIsLetterRead() {
        return this.isLetterRead;
    }

    public Integer getIsMsgHide() {
        return this.isMsgHide;
    }

    public Integer getIsShaking() {
        return this.isShaking;
    }

    public int getNeedHeader() {
        return this.needHeader;
    }

    public int getNeedNotice() {
        return this.needNotice;
    }

    public int getNeedReplace() {
        return this.needReplace;
    }

    /**
     * Returned exactly as stored, including null.
     */
    public Integer getSoureId() {
        return this.soureId;
    }

    public Integer getSubtitle() {
        return this.subtitle;
    }

    public String getTypeId() {
        return this.typeId;
    }

    /**
     * A null viewStyle reads as the empty string, so callers can call String methods on the result
     * without a null check. A non-null value is returned unchanged.
     */
    public String getViewStyle() {
        return this.viewStyle == null ? "" : this.viewStyle;
    }

    /**
     * Stores the value as given, and passing null here makes getBottomState report -1 again.
     */
    public void setBottomState(Integer bottomState) {
        this.bottomState = bottomState;
    }

    public void setDeltime(Integer deltime) {
        this.deltime = deltime;
    }

    public void setFreeTimes(Integer freeTimes) {
        this.freeTimes = freeTimes;
    }

    public void setInputState(Integer inputState) {
        this.inputState = inputState;
    }

    public void setIosPush(Integer iosPush) {
        this.iosPush = iosPush;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setIsBackout(Integer isBackout) {
        this.isBackout = isBackout;
    }

    public void setIsBringBack(Integer isBringBack) {
        this.isBringBack = isBringBack;
    }

    public void setIsCalling(Integer isCalling) {
        this.isCalling = isCalling;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public void setIsHide(Integer isHide) {
        this.isHide = isHide;
    }

    public void setIsHideForVip(Integer isHideForVip) {
        this.isHideForVip = isHideForVip;
    }

    public void setIsLetterRead(Integer isLetterRead) {
        this.isLetterRead = isLetterRead;
    }

    public void setIsMsgHide(Integer isMsgHide) {
        this.isMsgHide = isMsgHide;
    }

    public void setIsShaking(Integer isShaking) {
        this.isShaking = isShaking;
    }

    public void setNeedHeader(int needHeader) {
        this.needHeader = needHeader;
    }

    public void setNeedNotice(int needNotice) {
        this.needNotice = needNotice;
    }

    public void setNeedReplace(int needReplace) {
        this.needReplace = needReplace;
    }

    public void setSoureId(Integer soureId) {
        this.soureId = soureId;
    }

    public void setSubtitle(Integer subtitle) {
        this.subtitle = subtitle;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Null is accepted here and is later read back as the empty string by getViewStyle.
     */
    public void setViewStyle(String viewStyle) {
        this.viewStyle = viewStyle;
    }
}
