/*
 * Describes one answer media file: its location, preview frames, pixel size, duration and byte
 * size, each with a plain getter and setter. Getters for the string and list fields return an
 * empty value when the field is null, so callers can read a partly filled instance without null
 * checks. The numeric fields default to 0.
 */
package com.yy.leopard.business.game.entity;

import java.util.ArrayList;
import java.util.List;

public class AnsFile {
    private int type;//文件的类型
    private String fileUrl;//资源文件地址
    private String firstImagePath;//第一张截图或第一帧图片
    private List<String> otherFramePaths;//视频中间的几帧截图
    private int width;//视频或者图片的宽度
    private int height;//视频或者图片的高度
    private long time;//视频或者语音的时长
    private long size;//视频或语音的大小

    /**
     * When no list was set, this returns a new empty ArrayList on each call, so items added to it
     * are not kept; store frames with setOtherFramePaths. Once a list is set, that list itself is
     * returned.
     */
    public List<String> getOtherFramePaths() {
        if (otherFramePaths == null) {
            return new ArrayList<>();
        }
        return otherFramePaths;
    }

    public String getFileUrl() {
        return fileUrl == null ? "" : fileUrl;
    }

    public String getFirstImagePath() {
        return firstImagePath == null ? "" : firstImagePath;
    }

    public int getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOtherFramePaths(List<String> otherFramePaths) {
        this.otherFramePaths = otherFramePaths;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
