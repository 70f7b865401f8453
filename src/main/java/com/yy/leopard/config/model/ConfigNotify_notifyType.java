package com.yy.leopard.config.model;

/**
 * One notice type's entry of ConfigNotify.props, section [notifyType]. PropsParserUtils.toJavaBean
 * fills it through the setters, so a key missing from the JSON leaves its field at 0 or null.
 */
public class ConfigNotify_notifyType {
    private int needHeader;
    private int needNotice;
    private int needReplace;
    private String notice_link;

    public int getNeedHeader() {
        return this.needHeader;
    }

    public int getNeedNotice() {
        return this.needNotice;
    }

    public int getNeedReplace() {
        return this.needReplace;
    }

    public String getNotice_link() {
        return this.notice_link;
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

    public void setNotice_link(String notice_link) {
        this.notice_link = notice_link;
    }
}
