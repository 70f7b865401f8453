/*
 * Serializable record of one answer, pairing a question id with an answer type code and the answer
 * content. The no-argument constructor leaves the two ints at 0 and ansInfo null.
 */
package com.yy.leopard.business.game.entity;

import java.io.Serializable;

public class AnswerQAInfo implements Serializable {
    private int queId;
    private int ansType;
    private String ansInfo;

    public AnswerQAInfo(int queId, int ansType, String ansInfo) {
        this.queId = queId;
        this.ansType = ansType;
        this.ansInfo = ansInfo;
    }

    public AnswerQAInfo() {
    }

    /**
     * Returns null when unset, unlike the defaulting getters in QaInfo.
     */
    public String getAnsInfo() {
        return ansInfo;
    }

    public int getAnsType() {
        return ansType;
    }

    public int getQueId() {
        return queId;
    }

    public void setAnsInfo(String ansInfo) {
        this.ansInfo = ansInfo;
    }

    public void setAnsType(int ansType) {
        this.ansType = ansType;
    }

    public void setQueId(int queId) {
        this.queId = queId;
    }
}
