/*
 * Holds the data returned after a video upload: the video id, duration, file size, pixel width and
 * height, the first-frame image path and the video file path. It is a plain bean of private
 * fields, each with a getter and a setter and no other logic.
 */
package com.yy.leopard.response;

/**
 * Description:<br>
 * 上传视频返回数据
 */
public class UploadVideoBean {
    /**
     * 视频id
     */
    private int videoId;

    /**
     * 视频时长
     */
    private int time;

    /**
     * 视频大小
     */
    private int size;

    /**
     * 首帧图片地址
     */
    private String firstFramePath;

    /**
     * 视频宽度
     */
    private int width;

    /**
     * 视频高度
     */
    private int height;

    /**
     * 视频文件地址
     */
    private String vedioPath;


    /**
     * Getters return stored values as they are: unset strings stay null and unset ints stay 0,
     * with no defaulting like the one in UploadVideoResponse.getErrorMsg.
     */
    public String getFirstFramePath() {
        return firstFramePath;
    }

    public int getHeight() {
        return height;
    }

    public int getSize() {
        return size;
    }

    public int getTime() {
        return time;
    }

    public String getVedioPath() {
        return vedioPath;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getWidth() {
        return width;
    }

    public void setFirstFramePath(String firstFramePath) {
        this.firstFramePath = firstFramePath;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setVedioPath(String vedioPath) {
        this.vedioPath = vedioPath;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
