/*
 * Binds admin notice rows, all of item type 1. Each row shows a fixed portrait and the notice
 * title rendered as HTML, and the notice's configured link can add a colored prompt after the
 * title. Tapping the text either hands reward details from the notice's ext JSON to the
 * GetRewardListener or opens a screen through NoticeIntentHandler. Notices with id "20019" also
 * show an image block with a gift picture taken from ext, and tapping it opens GiftShowActivity.
 * The reward listener is shared state set through setGetRewardListener and read only when a
 * luckyReward row is tapped.
 */
package com.yy.leopard.business.msg.chat.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renmevo.engine.core.adapter.BaseMultiItemAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.msg.chat.bean.AdminGiftBean;
import com.yy.leopard.business.msg.chat.bean.GiftPicBean;
import com.yy.leopard.business.msg.chat.inter.GetRewardListener;
import com.yy.leopard.business.msg.notice.NoticeIntentHandler;
import com.yy.leopard.business.space.GiftShowActivity;
import com.yy.leopard.config.ConfigNotifyUtil;
import com.yy.leopard.entities.NoticeBean;

import java.util.List;

public class AdminChatAdapter extends BaseMultiItemAdapter<NoticeBean, VisibilityTarget> {

    /**
     * Null until setGetRewardListener runs.
     */
    private GetRewardListener getRewardListener;

    public AdminChatAdapter(List<NoticeBean> data) {
        super(data);
        // Only type 1 gets a layout, and convert binds nothing for any other type.
        addItemType(1, R.layout.chat_admin_text_left_holder);
    }

    @Override
    protected void convert(VisibilityTarget holder, final NoticeBean item) {
        if (item.getItemType() == 1) {
            ImageLoaderHelper.getInstance().loadResIdWithTransform(mContext,R.mipmap.icon_notice_head40,
                    (ImageView) holder.getView(R.id.iv_portrait), R.mipmap.icon_notice_head40, R.mipmap.icon_notice_head40);
            // An empty title clears the text, so a recycled row does not keep the previous
            // notice's text.
            if(TextUtils.isEmpty(item.getTitle())) {
                holder.setText(R.id.tv_content, "");
            }else{
                // The link type comes from the notification config keyed by notice id. For
                // uploadPic, editInfo and luckyReward the title gets two HTML line breaks and a
                // colored prompt, so a title "Hi" with editInfo becomes "Hi" with the prompt two
                // lines below. Other link types keep the title unchanged.
                String notice_link = ConfigNotifyUtil.notifyType(item.getId()).getNotice_link();
                String title=item.getTitle();
                if("uploadPic".equals(notice_link)){
                    title=item.getTitle()+" <br><br><font color='#1DB8F1'>点击上传 >>";
                }else if("editInfo".equals(notice_link)){
                    title=item.getTitle()+" <br><br><font color='#1DB8F1'>点击填写 >>";
                }else if("luckyReward".equals(notice_link)){
                    title=item.getTitle()+" <br><br><font color='#1DB8F1'>点击领取 >>";
                }
                // Id "20019" shows the raw title without the prompt and without link handling.
                if ("20019".equals(item.getId())) {
                    holder.setText(R.id.tv_content, Html.fromHtml(item.getTitle()));
                } else {
                    // LinkMovementMethod makes links inside the rendered HTML respond to taps.
                    holder.setText(R.id.tv_content, Html.fromHtml(title));
                    ((TextView) holder.getView(R.id.tv_content)).setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
            holder.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link type is looked up again at tap time, so the action follows the
                    // config as it stands when the row is tapped.
                    String notice_link = ConfigNotifyUtil.notifyType(item.getId()).getNotice_link();
                    switch (notice_link){
                        case "luckyReward":
                            // ext is parsed as JSON into AdminGiftBean, whose getters give empty
                            // strings for missing fields.
                            AdminGiftBean adminGiftBean = new Gson().fromJson(item.getExt(), AdminGiftBean.class);
                            getRewardListener.setGetRewardListenerOnClick(adminGiftBean.getId(),adminGiftBean.getProductName(),adminGiftBean.getRedPacketCount());
                            break;
                        default:
                            // Every other link type is handed to NoticeIntentHandler together with
                            // the whole notice.
                            NoticeIntentHandler.openActByNotice(mContext, item);
                            break;
                    }
                }
            });
            if ("20019".equals(item.getId())) {
                holder.getView(R.id.rl_image).setVisibility(View.VISIBLE);
                ImageLoaderHelper.getInstance().loadResIdWithTransform(mContext,R.mipmap.icon_notice_head40,
                        (ImageView) holder.getView(R.id.iv_portrait_image), R.mipmap.icon_notice_head40, R.mipmap.icon_notice_head40);
                String ext = item.getExt();
                GiftPicBean giftPicBean=new Gson().fromJson(ext,GiftPicBean.class);
                // The gift picture loads only when ext parses and carries a picUrl.
                if (giftPicBean!=null&&giftPicBean.getPicUrl() != null) {
                    ImageLoaderHelper.getInstance().loadFile(mContext,giftPicBean.getPicUrl(),(ImageView) holder.getView(R.id.iv_gift));
                }
                holder.getView(R.id.rl_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sex 0 or 1 is passed on to GiftShowActivity, and any other value makes
                        // the tap do nothing.
                        if (UserUtil.getUserSex() == 0) {
                            GiftShowActivity.openActivity((Activity) mContext,0);
                        } else if (UserUtil.getUserSex() == 1) {
                            GiftShowActivity.openActivity((Activity) mContext,1);
                        }
                    }
                });


            } else {
                // Hiding the block matters because holders are reused: a row that last showed a
                // "20019" notice would otherwise keep its image block.
                holder.getView(R.id.rl_image).setVisibility(View.GONE);

            }
        }
    }

    public void setGetRewardListener(GetRewardListener getRewardListener){
        this.getRewardListener=getRewardListener;
    }
}
