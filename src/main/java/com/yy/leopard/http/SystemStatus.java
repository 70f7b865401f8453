/*
 * Pairs each numeric status code with a Chinese message, and its main method checks that no two
 * constants share a code. getCode and getMsg expose the pair, and toString joins them. Only
 * SUCCESS, FAIL and the two callback codes are non-negative; every other code is negative, most in
 * a consecutive run from -90000 to -90056.
 */
package com.yy.leopard.http;

/**
 * description: 系统常量
 */

public enum SystemStatus {

	/**
	 * code 必须唯一
	 */

	SUCCESS(0, "操作成功"),
	FAIL(1, "操作失败"),

	//------------------------系统
	//以下是系统调用时提示信息
	SYS_YUNCLEAN_CALLBACK_SUCCESS(200, "回调成功"),
	SYS_YUNCLEAN_CALLBACK_FAIL(250, "回调参数异常"),
	SYS_SERVER_ERROR(-500, "服务器异常"),

	/**
	 * This run steps down by one per constant from -90000 to -90056 with no gaps, so the next code
	 * in it would be -90057.
	 */
	USER_SMS_CODE_CHECK_FAIL(-90000, "验证码校验失败"),

	//------------------------用户
	USER_LOGIN_PASSWORD_ERROR(-90001, "用户名或密码错误"),
	USER_LOGIN_FAIL(-90002, "登录失败"),
	USER_INFO_FAIL(-90003, "创建用户资料失败"),
	USER_REGISTER_FAIL(-90004, "注册失败"),
	USERS_NULL(-90005, "用户为空"),
	UPLOAD_FILE_NULL(-90006, "没找到上传文件"),
	PICTURE_TOO_BIG(-90007,"上传文件大小超出限制"),
	UPLOAD_FILE_SIZE_ZERO(-90008,"上传文件大小为0"),
	PICTURE_FORMAT_ERROR(-90009,"格式不正确"),
	UPLOAD_FILE_FREQUENCY(-90010, "上传频率太频繁"),
	USER_IMAGE_UPLOAD_FAIL(-90011,"用户图像上传失败"),
	USER_BLOCK(-90012,"由于你的违规行为，已被封号"),
	DEVICE_BLOCK(-90013,"由于您有违规记录，将不能再通过本设备使用我们的服务。"),
	USER_NOT_LOGIN(-90014,"未登录，请登陆后操作"),

	//------------------------动态敢秀

	DYNAMIC_SHOW_THEME_FAIL(-90015,"敢秀主题异常"),
	DYNAMIC_SHOW_THEME_TIMEOUT(-90016,"敢秀主题已过期"),
	DYNAMIC_SHOW_TOPIC_FAIL(-90017,"动态话题异常"),
	DYNAMIC_CONTENT_NULL(-90018,"动态文本内为空"),
	DYNAMIC_AUDIT_FAIL(-90019,"动态未通过审核"),
	DYNAMIC_LIKE_FAIL(-90020,"动态已点赞"),
	DYNAMIC_MOMENT_INFO_FAIL(-90021,"动态信息获取失败"),
	DYNAMIC_SHOW_INFO_FAIL(-90022,"敢秀动态信息获取失败"),

	//------------------------昵称
	NICKNAME_SAVE_FAIL(-90023,"昵称保存失败"),

	//------------------------分页
	NO_MORE_DATA(-90024,"没有更多数据"),

	//------------------------送礼物
	GIFT_DIAMOND_INSUFFICIENT(-90025,"账户宝石不够，请充值"),
	GIFT_GIFT_INSUFFICIENT(-90026,"背包礼物不够，请兑换"),

	//-------------------------动态评论
	DYNAMIC_COMMENT_REPLY_FAIL(-90027,"评论不存在"),
	DYNAMIC_COMMENT_REPEAT_FAIL(-90028,"不能重复评论"),

	//-------------------------动态置顶
	DYNAMIC_TOP_FAIL(-90029,"敢秀top获取失败"),

	//-------------------------动态折叠
	DYNAMIC_HOT_FAIL(-90030,"敢秀hot获取失败"),

	//------------------------密码
	PASSWORD_OLD_FAIL(-90031,"旧密码不符"),

	//-------------------------粉丝关注
	REPEAT_FOLLOW(-90032,"重复关注"),
	OTHER_USER_NOT_EXIST(-90033,"对方账户不存在"),

	DYNAMIC_COMMENT_REPLY_UPDATE_FAIL(-90034,"更新数据失败"),
	DYNAMIC_COMMENT_REPLY_REPEAT_FAIL(-90035,"该评论已回复"),
	DYNAMIC_COMMENT_NOT_FIND_FAIL(-90036,"未找到该动态"),
	DYNAMIC_COMMENT_CONTENT_FAIL(-90037,"评论内容过长"),

	//------------------------发布动态被禁止
	BLOCK_USER(-90038,"由于你涉嫌违规行为，我们已对你进行封号处理。请文明、合法交友。"),
	FORBIDDEN_5_MINUTE(-90039,"对不起,因为发布违规内容,您已被禁言5分钟,请文明、合法交友。"),
	FORBIDDEN_24_HOUR(-90040,"对不起,因为发布违规内容,您已被禁言24小时,请文明、合法交友。"),
	FORBIDDEN_48_HOUR(-90041,"对不起,因为发布违规内容,您已被禁言48小时,请文明、合法交友。"),
	FORBIDDEN_MESSAGE(-90042,"对不起,因为发布违规内容,您已被永久禁言,请文明、合法交友。"),


	//-------------------------敢秀投票
	DYNAMIC_SHOW_VOTE_LACK(-90043,"投票失败，今日剩余投票量不足"),

	//-------------------------上传图片
	MEDIA_MD5_REPEAT(-90044,"上传文件失败，重复的文件"),
	DYNAMIC_MEDIA_NULL(-90045,"资源路径为空"),
	//----------------------设备限制
	DEVICE_ID_VALIDATE_FAIL(-90046,"设备验证错误"),
	CONTENT_LAW_ERROR(-90047,"文字内容违规"),
	REPLY_SELF_FAIL(-90048,"不能回撩自己的评论！"),
	DYNAMIC_LIKE_ERROR(-90049,"不能对自己点赞"),
	DYNAMIC_VOTE_ERROR(-90050,"不能对自己投票"),
	SEND_SMS_REG_FAIL(-90051,"该手机号已注册"),
	SEND_SMS_FAIL(-90052,"验证码已发送"),
	NEED_MOBILE_FOR_REGIST(-90053,"需要手机号注册"),
	MODIFY_USER_ICON_FAIL(-90054,"修改头像失败"),
	MODIFY_PASSWORD_FAIL(-90055,"重置密码失败"),
	GRADE_REPEAT(-90056,"不能重复打分"),

	//----------------------系统预留
	ACCOUNT_BANNED(-601,"账号封禁"),
	/**
	 * The semicolon closes the constant list, which Java requires before the constructor and
	 * fields that follow.
	 */
	AD_MODEL_ERROR(-188888, "通用异常");

	/**
	 * Enum constructors are implicitly private, so code and msg come only from the constants above
	 * and are not reassigned in this file.
	 */
	SystemStatus(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	private int code;
	private String msg;

	public static void main(String[] args) {
		SystemStatus[] systemStatuses = SystemStatus.values();
		boolean isRepeat = true;
		SystemStatus current;
		// Each pair is compared once, with j starting after i; the 64 constants give 64×63/2 =
		// 2016 comparisons, and a code shared by three constants would print three lines.
		for (int i = 0; i < systemStatuses.length - 1; i++) {
			current = systemStatuses[i];
			for (int j = i + 1; j < systemStatuses.length; j++) {
				SystemStatus systemStatus = systemStatuses[j];
				if (current.getCode() == systemStatus.getCode()) {
					System.out.println("code: " + systemStatus.getCode() + " 重复 [详细信息：" + systemStatus.toString() + "]");
					// isRepeat starts true and is cleared on any match, so it stays true only when
					// every code differs; with the codes above, a run ends on the no-duplicates
					// line.
					isRepeat = false;
				}
			}
		}
		if (isRepeat) {
			System.out.println("没有重复状态码");
		}
	}

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	@Override
	public String toString() {
		// SUCCESS, for example, prints as "0 : 操作成功".
		return code + " : " + msg;
	}
}
