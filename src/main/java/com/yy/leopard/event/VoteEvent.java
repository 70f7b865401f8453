/*
 * Event that pairs a dynamic id with a vote count, both given at construction. getDynamicId
 * returns "" when the id is null.
 */
package com.yy.leopard.event;

public class VoteEvent {

    private String dynamicId;

    private int voteCount;

    public VoteEvent(String dynamicId, int voteCount) {
        this.dynamicId = dynamicId;
        this.voteCount = voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getDynamicId() {
        return dynamicId == null ? "" : dynamicId;
    }

    public int getVoteCount() {
        return voteCount;
    }
}
