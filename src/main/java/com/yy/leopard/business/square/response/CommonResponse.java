package com.yy.leopard.business.square.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * 只有状态和提示的通用返回（点赞、删除等）
 */
public class CommonResponse extends BaseResponse {
}
