/*
 * Single callback that returns a FragmentActivity. Implementers decide which activity it is.
 */
package com.yy.leopard.business.msg.chat.inter;

import android.support.v4.app.FragmentActivity;

/**
 * 聊天行通过它拿到所在的页面，而不直接持有页面
 */
public interface GetActivityListener {

    FragmentActivity getActivity();
}
