package com.yy.leopard.business.user.event;

/**
 * 注册/登录流程完成：流程中的页面（Splash、注册、登录、输入手机号等）收到后关闭自己
 */
public class RegisterFinishEvent {
}
