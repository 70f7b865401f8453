/*
 * Plain data holder for one audio item, handed to OnCompleteListener when a recording finishes.
 * Each field is set through a setter except tag, which only the two-argument constructor sets.
 */
package com.example.audiorecorder.model;

/**
 * 一段音频：文件路径或网址、名称、时长（毫秒）和区分同一路径不同播放位置的标记
 */
public class AudioBean {

    private String name;
    private String path;
    /**
     * Empty rather than null, so beans built without a tag still compare in AudioPlayer.start.
     */
    private String tag = "";
    /**
     * Duration in milliseconds; it stays 0 until setLength is called.
     */
    private int length;

    public AudioBean() {
    }

    /**
     * Name and length stay unset here, and a null tag replaces the empty default.
     */
    public AudioBean(String path, String tag) {
        this.path = path;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTag() {
        return tag;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
