/*
 * Holds one question and its answer state: the question's name, id, type, text and item list, plus
 * the answer's type, status, text and optional attached file. String getters return an empty
 * string for null, and the item list getter returns a new empty list for null. getAnsFile returns
 * the field unchanged. The nested QUETYPE and ANSTYPE interfaces hold int constants named for the
 * question and answer type codes.
 */
package com.yy.leopard.business.game.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QaInfo implements Serializable {
    private String queName;
    private int queId;
    private int queType;
    private String queInfo;
    private int ansType;
    private int ansStatus;
    private String ansInfo;
    private AnsFile ansFile;
    private List<String> queItemList;

    /**
     * A missing list yields a fresh empty list on each call, so additions to it are lost unless
     * the list is passed to setQueItemList.
     */
    public List<String> getQueItemList() {
        if (queItemList == null) {
            return new ArrayList<>();
        }
        return queItemList;
    }

    /**
     * May return null when no file was set, unlike the string getters.
     */
    public AnsFile getAnsFile() {
        return ansFile;
    }

    public String getAnsInfo() {
        return ansInfo == null ? "" : ansInfo;
    }

    public int getAnsStatus() {
        return ansStatus;
    }

    public int getAnsType() {
        return ansType;
    }

    public int getQueId() {
        return queId;
    }

    public String getQueInfo() {
        return queInfo == null ? "" : queInfo;
    }

    public String getQueName() {
        return queName == null ? "" : queName;
    }

    public int getQueType() {
        return queType;
    }

    public void setAnsFile(AnsFile ansFile) {
        this.ansFile = ansFile;
    }

    public void setAnsInfo(String ansInfo) {
        this.ansInfo = ansInfo;
    }

    public void setAnsStatus(int ansStatus) {
        this.ansStatus = ansStatus;
    }

    public void setAnsType(int ansType) {
        this.ansType = ansType;
    }

    public void setQueId(int queId) {
        this.queId = queId;
    }

    public void setQueInfo(String queInfo) {
        this.queInfo = queInfo;
    }

    public void setQueItemList(List<String> queItemList) {
        this.queItemList = queItemList;
    }

    public void setQueName(String queName) {
        this.queName = queName;
    }

    public void setQueType(int queType) {
        this.queType = queType;
    }

    /**
     * Codes 0 to 3 share names and values with ANSTYPE. TEXT_OR_AUDIO (5) has no ANSTYPE
     * counterpart.
     */
    public interface QUETYPE {
        int TEXT = 0;
        int IMAGE = 1;
        int AUDIO = 2;
        int VIDEO = 3;
        int CHOICE = 4;
        int TEXT_OR_AUDIO = 5;
    }

    public interface ANSTYPE {
        int TEXT = 0;
        int IMAGE = 1;
        int AUDIO = 2;
        int VIDEO = 3;
    }
}
