package com.yy.leopard.business.user.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * 领取免费礼物（/gift/getFreeGift）的返回
 */
public class GetFreeGiftResponse extends BaseResponse {
}
