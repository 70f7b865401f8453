/*
 * Plain data holder. The outer object wraps a single Reply. Reply carries the commenter's id, sex
 * and portrait, the comment text, the topic, text and media of the dynamic it belongs to, and the
 * reply text. Every getter returns the stored field as is, so unset strings and the media list
 * come back null.
 */
package com.yy.leopard.business.msg.notice.bean.replychat;

import com.yy.leopard.business.space.bean.MultiMediaBean;

import java.util.List;

/**
 * 回复卡片消息（viewStyle 700）的 ext：被回复的评论、所在动态和回复内容
 */
public class ReplyChatMsg {
    /**
     * Null until setReply is called, so callers reading through getReply() must check it first.
     */
    private Reply reply;

    public Reply getReply() {
        return reply;
    }

    public void setReply(Reply reply) {
        this.reply = reply;
    }

    /**
     * c 开头的字段是评论者
     */
    public static class Reply {
        /**
         * Primitive fields default to 0 when never set, so 0 cannot be told apart from a real
         * value of 0.
         */
        private long cUserId;
        private int cSex;
        private String cUserIcon;
        private String commentContent;
        private String dynamicTopic;
        private String dynamicContent;
        /**
         * The list is stored and returned by reference, so a caller's changes to it show up here.
         */
        private List<MultiMediaBean> multiMediaBeans;
        private String replyContent;

        public long getcUserId() {
            return cUserId;
        }

        public void setcUserId(long cUserId) {
            this.cUserId = cUserId;
        }

        public int getcSex() {
            return cSex;
        }

        public void setcSex(int cSex) {
            this.cSex = cSex;
        }

        public String getcUserIcon() {
            return cUserIcon;
        }

        public void setcUserIcon(String cUserIcon) {
            this.cUserIcon = cUserIcon;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getDynamicTopic() {
            return dynamicTopic;
        }

        public void setDynamicTopic(String dynamicTopic) {
            this.dynamicTopic = dynamicTopic;
        }

        public String getDynamicContent() {
            return dynamicContent;
        }

        public void setDynamicContent(String dynamicContent) {
            this.dynamicContent = dynamicContent;
        }

        public List<MultiMediaBean> getMultiMediaBeans() {
            return multiMediaBeans;
        }

        public void setMultiMediaBeans(List<MultiMediaBean> multiMediaBeans) {
            this.multiMediaBeans = multiMediaBeans;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }
    }
}
