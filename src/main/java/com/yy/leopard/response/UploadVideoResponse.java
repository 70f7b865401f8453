/*
 * Models an upload reply: an error message plus a list of VideoDataBean entries, each describing
 * one stored video file. Data flows in through the setters, for example from a deserializer, and
 * out through the getters, which add no logic except that getErrorMsg turns null into an empty
 * string.
 */
package com.yy.leopard.response;

import java.util.List;

/**
 * Carries no validation or link between errorMsg and videoData; a reply may hold both, either or
 * neither.
 */
public class UploadVideoResponse {
    private String errorMsg;

    private List<VideoDataBean> videoData;

    /**
     * Callers never get null from this getter: an unset message comes back as "", so string
     * methods can be called on it directly.
     */
    public String getErrorMsg() {
        return errorMsg == null ? "" : errorMsg;
    }

    /**
     * Unlike getErrorMsg, this returns the field unchanged, so it is null when no list was set and
     * callers must check before iterating.
     */
    public List<VideoDataBean> getVideoData() {
        return videoData;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setVideoData(List<VideoDataBean> videoData) {
        this.videoData = videoData;
    }

    /**
     * Static nested class, so it can be created without an outer UploadVideoResponse; it has a
     * field, a getter and a setter for each value and no behaviour of its own.
     */
    public static class VideoDataBean {
        /**
         * Kept as a raw string and never parsed here, as is updateTime.
         */
        private String addTime;
        private int bsubType;
        private int btype;
        private String domain;
        private String fileName;
        /**
         * An int, so sizes above 2147483647 cannot be held in this field.
         */
        private int fileSize;
        private String fileType;
        private int guid;
        private int height;
        private String md5;
        private String originalName;
        private String path;
        private int playTime;
        private int proStatus;
        private int product;
        private String relativePath;
        private int segment;
        private int status;
        private int storageMode;
        private int style;
        /**
         * Typed as Object, so it holds whatever value it was set to; callers must check its
         * runtime type before casting.
         */
        private Object timeout;
        private String updateTime;
        /**
         * The only long field; userId can hold values beyond the int range that guid cannot.
         */
        private long userId;
        /**
         * Also typed Object, so its shape depends on the setter's caller and needs a type check
         * before use.
         */
        private Object videoFrames;
        private int width;

        public String getAddTime() {
            return addTime;
        }

        public int getBsubType() {
            return bsubType;
        }

        public int getBtype() {
            return btype;
        }

        public String getDomain() {
            return domain;
        }

        public String getFileName() {
            return fileName;
        }

        public int getFileSize() {
            return fileSize;
        }

        public String getFileType() {
            return fileType;
        }

        public int getGuid() {
            return guid;
        }

        public int getHeight() {
            return height;
        }

        public String getMd5() {
            return md5;
        }

        public String getOriginalName() {
            return originalName;
        }

        public String getPath() {
            return path;
        }

        public int getPlayTime() {
            return playTime;
        }

        public int getProStatus() {
            return proStatus;
        }

        public int getProduct() {
            return product;
        }

        public String getRelativePath() {
            return relativePath;
        }

        public int getSegment() {
            return segment;
        }

        public int getStatus() {
            return status;
        }

        public int getStorageMode() {
            return storageMode;
        }

        public int getStyle() {
            return style;
        }

        public Object getTimeout() {
            return timeout;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public long getUserId() {
            return userId;
        }

        public Object getVideoFrames() {
            return videoFrames;
        }

        public int getWidth() {
            return width;
        }

        /**
         * Setters store the argument directly without checks, so nulls and negative numbers are
         * kept as given.
         */
        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setBsubType(int bsubType) {
            this.bsubType = bsubType;
        }

        public void setBtype(int btype) {
            this.btype = btype;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public void setGuid(int guid) {
            this.guid = guid;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setOriginalName(String originalName) {
            this.originalName = originalName;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setPlayTime(int playTime) {
            this.playTime = playTime;
        }

        public void setProStatus(int proStatus) {
            this.proStatus = proStatus;
        }

        public void setProduct(int product) {
            this.product = product;
        }

        public void setRelativePath(String relativePath) {
            this.relativePath = relativePath;
        }

        public void setSegment(int segment) {
            this.segment = segment;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStorageMode(int storageMode) {
            this.storageMode = storageMode;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setTimeout(Object timeout) {
            this.timeout = timeout;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setVideoFrames(Object videoFrames) {
            this.videoFrames = videoFrames;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
