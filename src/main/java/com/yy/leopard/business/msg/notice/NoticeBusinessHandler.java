/*
 * Applies side effects for incoming chat messages according to their type code from INoticeType.
 * handleNoticeChat acts only when handleType equals HANDLE_BY_TYPE, and it then passes the chat's
 * type to handleNoticeChatByType. Code 20007 re-fetches the user center and stores the returned
 * icon URL locally, and code 20018 posts an UpdateCosePublishStatusEvent. Code 20019 and any other
 * code do nothing.
 */
package com.yy.leopard.business.msg.notice;

import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.cose.event.UpdateCosePublishStatusEvent;
import com.yy.leopard.business.space.response.UserCenterResponse;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.entities.User;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import org.greenrobot.eventbus.EventBus;

public class NoticeBusinessHandler {


    public  static  final  int  HANDLE_BY_TYPE=1;

    /**
     * A null chatType throws NullPointerException from the string switch.
     */
    public static  void  handleNoticeChatByType(String chatType){
            switch (chatType){
                case  INoticeType.headAuditingSuccess:
                    //更新本地人设头像
                    HttpApiManger.getInstance().requestSimple("/zone/userCenter", new GeneralRequestCallBack<UserCenterResponse>() {
                        @Override
                        protected void onSuccess(UserCenterResponse response) {
                            // Only the icon is set on this fresh User before it is handed to
                            // UserUtil.updateUserInfo.
                            User user=new User();
                            user.setUserIcon(response.getUserIconUrl());
                            UserUtil.updateUserInfo(user);
                        }
                    });

                    break;
                // 分身卡审核不通过
                case  INoticeType.coseFailureAudit:
                    //发送事件
                    EventBus.getDefault().post(new UpdateCosePublishStatusEvent());
                    break;
                case  INoticeType.dynamicGetAward:
                    break;
                default: break;
            }

    }

    public  static void  handleNoticeChat(Chat chat,int handleType){

      switch (handleType){
          case  HANDLE_BY_TYPE:
              handleNoticeChatByType(chat.getType());
              break;

        }
    }
}
