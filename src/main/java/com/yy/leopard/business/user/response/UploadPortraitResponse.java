package com.yy.leopard.business.user.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * 头像上传（/upload/userIcon）的返回
 */
public class UploadPortraitResponse extends BaseResponse {
}
