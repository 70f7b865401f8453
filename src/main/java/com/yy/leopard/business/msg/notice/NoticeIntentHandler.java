/*
 * Opens the screen that a tapped notice points to. The target comes from the notice_link that
 * ConfigNotifyUtil returns for the notice id, and an unknown link does nothing. The context must
 * be an Activity, since each branch casts it.
 */
package com.yy.leopard.business.msg.notice;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.business.msg.notice.bean.InteractionExt;
import com.yy.leopard.business.setting.SettingUploadHeadActivity;
import com.yy.leopard.business.setting.SettingUserInfoActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.square.SquareDetailsActivity;
import com.yy.leopard.config.ConfigNotifyUtil;
import com.yy.leopard.entities.NoticeBean;

public class NoticeIntentHandler {
    public static void openActByNotice(Context context, NoticeBean bean) {
        String link = ConfigNotifyUtil.notifyType(bean.getId()).getNotice_link();
        // A null link throws NullPointerException from the string switch.
        switch (link) {
            case "friendDynamicDetail":
                Gson gson = new Gson();
                Object interaction = bean.getExtra("interaction");
                // Without the interaction extra there is no dynamic id, so a toast is shown and
                // nothing opens.
                if (interaction == null) {
                    ToolsUtil.showToast("互动通知 缺失interaction key");
                    return;
                }
                InteractionExt interactionExt =
                        gson.fromJson(interaction.toString(), InteractionExt.class);
                // The dynamic id comes from the interaction JSON, the same extra the adapter
                // parses for its view type.
                SquareDetailsActivity.openActivity((Activity) context, interactionExt.getDynamicId(), SquareDetailsActivity.SOURCE_INTERACTIVE);
                break;
            case "toOtherSpace":
                OtherSpaceActivity.openActivity((Activity) context, Long.valueOf(bean.getSendId()),OtherSpaceActivity.SOURCE_OTHER_SPACE_NOTICE_PRAISEORVOTE);
                break;
            case "uploadPic":
                SettingUploadHeadActivity.openActivity((Activity) context,3);
                break;
            case "editInfo":
                SettingUserInfoActivity.openActivity((Activity) context,SettingUserInfoActivity.SOURCE_NOTICE);
                break;
            default:
                break;

        }

    }
}
