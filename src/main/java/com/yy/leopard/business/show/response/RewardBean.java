package com.yy.leopard.business.show.response;

/**
 * A prize of a show theme: its picture and what it is.
 */
public class RewardBean {
    private String path;
    private String text;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
