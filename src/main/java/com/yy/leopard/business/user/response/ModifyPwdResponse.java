package com.yy.leopard.business.user.response;

import com.yy.leopard.http.model.BaseResponse;

/**
 * 修改密码（/setting/modifyPassword）的返回
 */
public class ModifyPwdResponse extends BaseResponse {
}
