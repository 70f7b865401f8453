/*
 * Holds server endpoint addresses as string constants, grouped into nested interfaces by feature
 * area and referenced as HttpConstantUrl.Square.upSlideUrl and so on. Interface fields are
 * implicitly public static final and nested interfaces implicitly public static, so nothing here
 * needs an instance. Every constant except SettingConfig.configMessageUrl is a path beginning with
 * a slash rather than a full address. Because the values are compile-time constants, javac copies
 * them into the classes that use them, so a changed path only takes effect in callers that are
 * recompiled.
 */
package com.yy.leopard.http;

public interface HttpConstantUrl {
    /**
     * 系统
     */
    interface SettingConfig {
        String systemSettingUrl = "/system/setting";//app系统配置信息
        /**
         * The only constant here that holds a scheme and host instead of a bare path.
         */
        String configMessageUrl = "http://app.dev.example/resources/conf/ConfigMessage.props";
        String clientUpgradeUrl = "/system/client/upgrade";//更新
    }

    /**
     * 广场
     */
    interface Square {
        String upSlideUrl = "/square/upSlide";//广场上滑
        String downRefreshUrl = "/square/downRefresh";//广场下拉
        String squareFollowUrl = "/square/follow";//广场关注
        /**
         * momentInfoUrl, likeUrl, squareDelDynamicUrl and dynamicInfoUrl live under /dynamic
         * rather than /square, so this group does not follow the path prefix.
         */
        String momentInfoUrl = "/dynamic/getMomentInfo";//广场冲塑身信息
        String likeUrl = "/dynamic/like";//点赞非主题、审核通过、非他人、未点赞
        /**
         * Same path as Dynamic.delDynamicUrl; the two are separate constants, so editing one
         * leaves the other unchanged.
         */
        String squareDelDynamicUrl = "/dynamic/delDynamic";//除了放鸽子其他动态删除
        String dynamicInfoUrl = "/dynamic/getDynamicInfo";//普通动态获取内容
    }

    /**
     * 注册登录页
     */
    interface RegisterLogin {
        String loginByTokenUrl = "/login/byToken";//token登录
        String loginByAccountUrl = "/login/byAccount";//手机号+密码
        String loginByMobileUrl = "/login/byMobile";//短信登录
        String signUpUrl = "/register/signUp";//注册
        /**
         * Sits under /setting although grouped with the login and registration paths.
         */
        String bindMobileUrl = "/setting/bindMobile";//绑定手机号
    }

    /**
     * 应用配置
     */
    interface Config {
        String appConfigUrl = "/app/config";//获取app配置
        String activationUrl = "/app/activation";//设备激活
    }

    /**
     * 用户信息
     */
    interface UserInfo {
        /**
         * userIconUrl extends the /upload prefix like the Upload group, and heartbeatUrl sits
         * under /system like the SettingConfig paths.
         */
        String userIconUrl = "/upload/userIcon";//修改头像
        String heartbeatUrl = "/system/heartbeat";//心跳
        String resetPasswordUrl = "/findPassword/reset";//忘记密码：重置
        String modifyPasswordUrl = "/setting/modifyPassword";//修改密码
    }

    /**
     * 电话
     */
    interface Phone {
        String phoneSmsVerifyCodeUrl = "/mobile/sendSmsVerifyCode";//发送短信验证码：注册、登录、绑定、修改
        String authCodeUrl = "/mobile/sendAuthCode";//图文验证码
    }

    /**
     * 评论 回复 -过审核到空间，动态详情
     * 			-审核中到空间我的，动态详情
     * 			-审核没过到空间我的
     */
    interface Comment {//非主题
        String publishCommentUrl = "/comment/publish";//发表评论
        String replyUrl = "/comment/reply";//回复评论
        /**
         * Holds the same path as Phone.phoneSmsVerifyCodeUrl.
         */
        String smsVerifyCodeUrl = "/mobile/sendSmsVerifyCode";//发送短信验证码
        /**
         * Same value as replyUrl two lines up, so both names reach one endpoint.
         */
        String replyAltUrl = "/comment/reply";//回复评论
        String commentListUrl = "/comment/getCommentList";//审核通过的，获取评论数据 去重后 动态详情
        /**
         * Same path as Dynamic.commentsWithReplyUrl.
         */
        String commentsWithReplyAltUrl = "/comment/getCommentsWithReply";//审核未通过的，空间动态评论
    }

    /**
     * 敢秀-不敢秀
     */
    interface Dynamic {
        String showThemeUrl = "/dynamic/getShowTheme";//获取敢秀不敢秀主题
        String topAndHotUrl = "/dynamic/topAndHot";//敢秀置顶接口
        String showCurrentAllUrl = "/dynamic/showCurrentAll";//获取敢秀页用户的最新动态
        String showInfoUrl = "/dynamic/getShowInfo";//敢秀动态详情
        String pastShowUrl = "/dynamic/getPastShow";//敢秀页获取往期动态
        String dynamicListUrl = "/dynamic/getDynamicList";//非敢秀动态列表
        String publishShowUrl = "/dynamic/publishShow";//发布敢秀
        String voteUrl = "/dynamic/vote";//投票敢秀非主题、审核通过、非他人
        String publishMomentUrl = "/dynamic/publishMoment";//推送消息，发布冲塑身
        /**
         * Lies under /comment though grouped with Dynamic, and equals
         * Comment.commentsWithReplyAltUrl.
         */
        String commentsWithReplyUrl = "/comment/getCommentsWithReply";//敢秀评论
        String delDynamicUrl = "/dynamic/delDynamic";//删除敢秀
        String voteRemainUrl = "/dynamic/voteRemain";//剩余票数
        /**
         * topicHotUrl, topicByIdUrl and Space.topicUrl are three distinct /dynamic topic paths:
         * getTopicHot, getTopicById and getTopic.
         */
        String topicHotUrl = "/dynamic/getTopicHot";//后台上传话题列表12个
        String publishDynamicUrl = "/dynamic/publishDynamic";//发布动态-我秀-文案
        String topicByIdUrl = "/dynamic/getTopicById";//根据id 获取话题详情
    }

    /**
     * 空间
     */
    interface Space {
        String othersZoneUrl = "/zone/othersZone";//空间查看他人空间
        String findDynamicListUrl = "/zone/findDynamicList";//我的空间：动态列表
        String userCenterUrl = "/zone/userCenter";//动态详情：用户信息
        /**
         * The only /litefun path in the file; Poker.changeMirrorStatusUrl is a separate /poker
         * path.
         */
        String mirrorUrl = "/litefun/mirror";//照镜子
        String myZoneUrl = "/zone/myZone";//空间：我的空间
        String topicUrl = "/dynamic/getTopic";//我的空间：话题列表
        String accessUserListUrl = "/zone/accessUserList";//空间：最近访问
        String accountCenterUrl = "/zone/accountCenter";//空间：我的
    }

    /**
     * 关注 粉丝
     */
    interface Follow {
        String followUrl = "/relationship/follow";//关注
        String unFollowUrl = "/relationship/unFollow";//取消关注
        String meFollowUrl = "/relationship/meFollow";//我的关注
        String followMeUrl = "/relationship/followMe";//关注我的
    }

    /**
     * 聊天
     */
    interface Msg {
        String voiceMsgUrl = "/send/msg/voice";//发送声音消息
        String textMsgUrl = "/send/msg/text";//发送消息
        String imageMsgUrl = "/send/msg/image";//发送图片消息
    }

    /**
     * 地区
     */
    interface Area {
        String localUrl = "/local";//获取本地
    }

    /**
     * 支付
     */
    interface Pay {
        String productUrl = "/pay/product";//更新商品
        String payLayerUrl = "/pay/payLayer";//充值层级
    }

    /**
     * 会员中心
     */
    interface Member {
        String memberCenterUrl = "/pay/member/center";//会员充值显示
    }

    interface Poker {
        String qaInfoUrl = "/poker/getQAInfo";//获取自我评价问题
        String answerQaUrl = "/poker/answerQA";//答问题、问题改变、提交问题答案
        String allStatusUrl = "/poker/getAllStatus";//获取状体 最新状态
        String gameInfoUrl = "/poker/getGameInfo";//获取游戏信息
        String exitUrl = "/poker/exit";//离开扑克
        String changeMirrorStatusUrl = "/poker/changeMirrorStatus";//改变镜子状态
        String matchUrl = "/poker/match";//进入扑克、重试
        /**
         * Shares its last segment with Notice.receiveRewardUrl, but the prefixes differ, /poker
         * here and /lucky there, so they are different endpoints.
         */
        String pokerReceiveRewardUrl = "/poker/receiveReward";//领取奖励
        String saveRecordUrl = "/poker/saveRecord";//战绩记录
    }

    //积分
    interface Point {
        String authenticationUrl = "/integral/authentication";//认证推荐官
        String bindAliUrl = "/integral/bindAli";//绑定支付宝
        String integralDetailUrl = "/integral/integralDetail";//积分详情
        String integralGiftListUrl = "/integral/integralGiftList";//积分礼物储蓄列表
        /**
         * Lies under /setting though grouped with the /integral paths.
         */
        String userAuthListUrl = "/setting/userAuthList";//任务列表
        String updateSignAgreementUrl = "/integral/updateIsSignAgreement";//更新是否签署过协议 0否 1是
        String integralWithdrawListUrl = "/integral/integralWithdrawList";//提现列表
        String integralWithdrawUrl = "/integral/integralWithdraw";//提现
    }

    //配对页
    interface Cose {
        String coseListUrl = "/cose/getCoseList";//获取配对页列表内容
        String waitTimeUrl = "/cose/getWaitTime";//获取等待时间
        String talkUrl = "/cose/getTalk";//获取聊天请求
        String publishCoseUrl = "/cose/publishCose";//发布自己信息
        String checkUserInfoUrl = "/cose/checkUserInfo";//存入性别和年龄
        String iconStatusUrl = "/cose/getIconStatus";//推荐官开关状态
    }

    /**
     * 评分
     */
    interface FavorGrade {
        String gradeCountUrl = "/grade/count";//评价指标个数
        String gradeListUrl = "/grade/list";//商品评价指标列表
        String setScoreUrl = "/grade/setScore";//评价评分
    }

    /**
     * 礼物
     */
    interface Gift {
        String giftListAllUrl = "/gift/giftListAll";//发送礼物列表
        String sendGiftUrl = "/gift/sendGift";//送礼物
        String myGiftListUrl = "/gift/myGiftList";//可赠送礼物列表
        /**
         * Carries the same trailing note as myGiftListUrl but points at a different path,
         * /gift/getUserGift instead of /gift/myGiftList.
         */
        String userGiftUrl = "/gift/getUserGift";//可赠送礼物列表
        String freeGiftUrl = "/gift/getFreeGift";//免费领取礼物
        String giftStatusUrl = "/gift/getGiftStatus";//礼物状态
        String giftReplyConfigUrl = "/gift/getGiftReplyConfig";//礼物回复配置
    }

    //礼物爱慕值排行榜接口
    interface rank {
        /**
         * The rank group mixes two /gift ranking paths with two /dynamic vote ranking paths.
         */
        String dynamicGiftTopListUrl = "/gift/dynamicGiftTopList";//发送爱慕礼物榜列表
        String dynamicWeekGiftTopListUrl = "/gift/dynamicWeekGiftTopList";//周榜 发送爱慕礼物榜列表
        String voteTopListUrl = "/dynamic/voteTopList";//敢秀历史票数排名
        String weekVoteTopListUrl = "/dynamic/weekVoteTopList";//敢秀周票数排名
    }

    interface Upload {
        String uploadAudioUrl = "/upload/uploadAudio";//上传声音
        /**
         * The bare /upload prefix that uploadAudioUrl, uploadImageUrl and UserInfo.userIconUrl
         * extend.
         */
        String uploadUrl = "/upload";//上传
        String uploadImageUrl = "/upload/uploadImage";//上传图片
    }

    interface Setting {
        String feedbackSubmitUrl = "/feedback/submit";//信息反馈
        /**
         * A /pay path grouped under Setting; Pay and Member hold the other /pay paths.
         */
        String vipLevelUrl = "/pay/vipLevel";//vip等级列表
        String setShowTagsUrl = "/setting/setShowTags";//设置展示标签
        String updateInterestTagsUrl = "/setting/updateInterestTags";//修改兴趣爱好标签
        String userInterestsUrl = "/setting/userInterests";//获取兴趣爱好
        String userSettingInfoUrl = "/setting/getUserSettingInfor";
        String updateProfessionUrl = "/setting/updateProfession";//修改自己职业
        String updateIncomeUrl = "/setting/updateIncome";//修改自己收入
        String myTagsUrl = "/setting/myTags";//获取标签列表
        String updateInfoUrl = "/setting/updateInfo";//更新基本信息：提醒 （生日、星座、属相、血型、身高）
        String updateSignatureUrl = "/setting/updateSignature";//修改自己签名
        String updateNicknameUrl = "/setting/updateNickname";//修改昵称
    }

    /**
     * 五分钟恋爱
     */
    interface Scene {
        /**
         * All nine Scene paths share the /fiveMinLove prefix.
         */
        String saveLoveVideoUrl = "/fiveMinLove/saveLoveVideo";
        String putLoveNicknameUrl = "/fiveMinLove/putLoveNickname";
        String loveScenarioListUrl = "/fiveMinLove/getLoveScenarioList";
        String loveScenarioUrl = "/fiveMinLove/getLoveScenario";
        String loveScenarioAndVideoUrl = "/fiveMinLove/getLoveScenarioAndVideo";
        String fiveMinLoveModuleUrl = "/fiveMinLove/fiveMinLoveModule";
        String npcSendRealUrl = "/fiveMinLove/npcSendReal";
        String oneGiftUrl = "/fiveMinLove/getOneGift";
        String finishLoveGameUrl = "/fiveMinLove/finishLoveGame";
    }

    interface Action {
        /**
         * Action and Notice each hold a single /lucky path.
         */
        String bannerUrl = "/lucky/getBanner";
    }

    interface Notice {
        String receiveRewardUrl = "/lucky/receiveReward";
    }

    /**
     * 任务
     */
    interface Task {
        /**
         * All three Task paths share the /task prefix.
         */
        String userTaskUrl = "/task/getUserTask";
        String rewardUrl = "/task/getReward";
        String tagRedListUrl = "/task/getTagRedList";
    }

}
