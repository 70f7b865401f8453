/*
 * Describes the followed-dynamics list response as plain getter/setter beans, with no logic beyond
 * a constant item type. The top level adds paging fields to BaseResponse and holds a list of
 * DynamicListBean entries. Each entry wraps one DynamicInfoViewBean, which holds a
 * SimpleUserInfoBean and media files, plus a list of ReplyListBean rows. DynamicListBean
 * implements MultiItemEntity, so entries can go straight into a multi-type adapter list, and all
 * fields start at Java defaults: null for objects and lists, 0 for numbers.
 */
package com.yy.leopard.business.square.response;

import com.renmevo.engine.core.adapter.entity.MultiItemEntity;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

/**
 * @Description: 关注动态列表响应
 */

public class SquareAttendListResponse extends BaseResponse {
    /**
     * Null until set; readers should check it before iterating.
     */
    private List<DynamicListBean> dynamicList;
    /**
     * Kept as an int, not a boolean; what its values mean is left to the code that reads it.
     */
    private int hasNext;
    /**
     * Also an int flag; nothing in this class acts on it.
     */
    private int isClear;
    /**
     * A String here, while SquareRecommentListResponse keeps lastDataTime as a long, so moving a
     * value between the two needs explicit parsing.
     */
    private String lastDataTime;
    /**
     * A long, unlike lastDataTime in this same class.
     */
    private long firstReqTime;

    public List<DynamicListBean> getDynamicList() {
        return dynamicList;
    }

    public void setDynamicList(List<DynamicListBean> dynamicList) {
        this.dynamicList = dynamicList;
    }

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public int getIsClear() {
        return isClear;
    }

    public void setIsClear(int isClear) {
        this.isClear = isClear;
    }

    public String getLastDataTime() {
        return lastDataTime;
    }

    public void setLastDataTime(String lastDataTime) {
        this.lastDataTime = lastDataTime;
    }

    public long getFirstReqTime() {
        return firstReqTime;
    }

    public void setFirstReqTime(long firstReqTime) {
        this.firstReqTime = firstReqTime;
    }

    /**
     * One feed entry; its like, theme and vote status fields sit beside the DynamicInfoViewBean
     * rather than inside it.
     */
    public static class DynamicListBean implements MultiItemEntity {

        /**
         * Null until set; no getter here creates it on demand.
         */
        private DynamicInfoViewBean dynamicInfoView;
        /**
         * 点赞状态
         */
        private int likeStatus;
        /**
         * 活动状态
         */
        private int themeStatus;
        /**
         * 投票状态
         */
        private int voteStatus;

        @Override
        public int getItemType() {
            // Always 1, so every entry shares one view type whatever its content; a different
            // layout per entry would need this value to vary.
            return 1;
        }

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        /**
         * Declared after its getter, which Java permits; null until set.
         */
        private List<ReplyListBean> replyList;

        public void setReplyList(List<ReplyListBean> replyList) {
            this.replyList = replyList;
        }

        public DynamicInfoViewBean getDynamicInfoView() {
            return dynamicInfoView;
        }

        public void setDynamicInfoView(DynamicInfoViewBean dynamicInfoView) {
            this.dynamicInfoView = dynamicInfoView;
        }

        public int getLikeStatus() {
            return likeStatus;
        }

        public void setLikeStatus(int likeStatus) {
            this.likeStatus = likeStatus;
        }

        public int getThemeStatus() {
            return themeStatus;
        }

        public void setThemeStatus(int themeStatus) {
            this.themeStatus = themeStatus;
        }

        public int getVoteStatus() {
            return voteStatus;
        }

        public void setVoteStatus(int voteStatus) {
            this.voteStatus = voteStatus;
        }

        /**
         * Core data of one dynamic: text, counts, media, author, topic, and activity and vote
         * fields.
         */
        public static class DynamicInfoViewBean {
            private int commentsNum;
            private String content;
            /**
             * A String here, while SquareRecommentDetailsResponse stores createTime as a long.
             */
            private String createTime;
            private String createTimeView;
            private int dyType;
            private int fileType;
            /**
             * The id is a String, the same type as the dynamicId that the repository's like and
             * vote calls take.
             */
            private String id;
            private int likeNum;
            /**
             * Separate from simpleUserInfo.userId; nothing here keeps the two in step.
             */
            private long userId;

            public String getThemeId() {
                return themeId;
            }

            /**
             * themeId is a String with no format check.
             */
            private String themeId;

            public void setThemeId(String themeId) {
                this.themeId = themeId;
            }

            public SimpleUserInfoBean getSimpleUserInfo() {
                return simpleUserInfo;
            }

            public void setSimpleUserInfo(SimpleUserInfoBean simpleUserInfo) {
                this.simpleUserInfo = simpleUserInfo;
            }

            private SimpleUserInfoBean simpleUserInfo;
            /**
             * Media items as MultiMediaBean objects; null when never set.
             */
            private List<MultiMediaBean> dynamicFileList;


            public String getTopicName() {
                return topicName;
            }

            public void setTopicName(String topicName) {
                this.topicName = topicName;
            }

            private String topicName;
            public String getCreateTimeView() {
                return createTimeView;
            }

            public void setCreateTimeView(String createTimeView) {
                this.createTimeView = createTimeView;
            }

            public int getCommentsNum() {
                return commentsNum;
            }

            public void setCommentsNum(int commentsNum) {
                this.commentsNum = commentsNum;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getDyType() {
                return dyType;
            }

            public void setDyType(int dyType) {
                this.dyType = dyType;
            }

            public int getFileType() {
                return fileType;
            }

            public void setFileType(int fileType) {
                this.fileType = fileType;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public List<MultiMediaBean> getDynamicFileList() {
                return dynamicFileList;
            }

            public void setDynamicFileList(List<MultiMediaBean> dynamicFileList) {
                this.dynamicFileList = dynamicFileList;
            }


            /**
             * beginTime and endTime are plain longs; nothing here checks that the begin time comes
             * before the end time.
             */
            private long beginTime;
            private long endTime;
            private int voteNum;

            public long getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(long beginTime) {
                this.beginTime = beginTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public int getVoteNum() {
                return voteNum;
            }

            public void setVoteNum(int voteNum) {
                this.voteNum = voteNum;
            }

            /**
             * Separate from DynamicListBean.themeStatus; setting one leaves the other unchanged,
             * so readers must choose which copy they use.
             */
            private int themeStatus;

            public int getThemeStatus() {
                return themeStatus;
            }

            public void setThemeStatus(int themeStatus) {
                this.themeStatus = themeStatus;
            }

            public int getVoteStatus() {
                return voteStatus;
            }

            public void setVoteStatus(int voteStatus) {
                this.voteStatus = voteStatus;
            }

            /**
             * Likewise separate from DynamicListBean.voteStatus, with no link between the two.
             */
            private int voteStatus;
            /**
             * A String here, while SquareRecommentDetailsResponse keeps topicId as an int, so
             * moving values between them needs conversion.
             */
            private String topicId;
            public String getTopicId() {
                return topicId;
            }

            public void setTopicId(String topicId) {
                this.topicId = topicId;
            }
            /**
             * Author summary embedded in each dynamic; age and sex stay 0 and the strings stay
             * null when never set.
             */
            public static class SimpleUserInfoBean {
                private int age;
                private String constellation;
                private String nickName;
                private int sex;
                private String userIcon;
                /**
                 * A userId separate from DynamicInfoViewBean's own userId field.
                 */
                private long userId;

                public String getConstellation() {
                    return constellation;
                }

                public void setConstellation(String constellation) {
                    this.constellation = constellation;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public int getSex() {
                    return sex;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public String getUserIcon() {
                    return userIcon;
                }

                public void setUserIcon(String userIcon) {
                    this.userIcon = userIcon;
                }

                public long getUserId() {
                    return userId;
                }

                public void setUserId(long userId) {
                    this.userId = userId;
                }
            }
        }


        /**
         * One reply row. Its fields form a c-prefixed group and an r-prefixed group, both with
         * content, nickname, sex and user id; only the c group has an icon URL, and only the r
         * group has creation-time fields.
         */
        public static class ReplyListBean {
            private String cContent;
            private String cNickname;
            private int cSex;
            private String cUserIconUrl;
            private long cUserId;
            private String rContent;
            /**
             * A long stored beside the String rCreateTimeView; no code here derives one from the
             * other.
             */
            private long rCreateTime;
            private String rCreateTimeView;
            private String rNickname;
            private int rSex;
            private long rUserId;

            /**
             * Accessors keep the lowercase prefix after get and set, as in getcContent and
             * setrSex, rather than capitalizing it.
             */
            public String getcContent() {
                return cContent;
            }

            public void setcContent(String cContent) {
                this.cContent = cContent;
            }

            public String getcNickname() {
                return cNickname;
            }

            public void setcNickname(String cNickname) {
                this.cNickname = cNickname;
            }

            public int getcSex() {
                return cSex;
            }

            public void setcSex(int cSex) {
                this.cSex = cSex;
            }

            public String getcUserIconUrl() {
                return cUserIconUrl;
            }

            public void setcUserIconUrl(String cUserIconUrl) {
                this.cUserIconUrl = cUserIconUrl;
            }

            public long getcUserId() {
                return cUserId;
            }

            public void setcUserId(long cUserId) {
                this.cUserId = cUserId;
            }

            public String getrContent() {
                return rContent;
            }

            public void setrContent(String rContent) {
                this.rContent = rContent;
            }

            public long getrCreateTime() {
                return rCreateTime;
            }

            public void setrCreateTime(long rCreateTime) {
                this.rCreateTime = rCreateTime;
            }

            public String getrCreateTimeView() {
                return rCreateTimeView;
            }

            public void setrCreateTimeView(String rCreateTimeView) {
                this.rCreateTimeView = rCreateTimeView;
            }

            public String getrNickname() {
                return rNickname;
            }

            public void setrNickname(String rNickname) {
                this.rNickname = rNickname;
            }

            public int getrSex() {
                return rSex;
            }

            public void setrSex(int rSex) {
                this.rSex = rSex;
            }

            public long getrUserId() {
                return rUserId;
            }

            public void setrUserId(long rUserId) {
                this.rUserId = rUserId;
            }
        }
    }

}
