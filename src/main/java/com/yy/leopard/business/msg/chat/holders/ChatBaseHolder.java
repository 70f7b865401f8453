/*
 * Base view holder for chat list rows. A subclass passes a layout id, and the holder inflates and
 * data-binds that layout into `mBinding`. Calling `setData` stores the `MessageBean` and then
 * calls the subclass's `refreshView`, which reads the message back through `getData`. Shared
 * helpers load the avatar, render text with smiley spans, show a send-state icon and open a user's
 * space page. These helpers use the activity supplied through a `GetActivityListener`.
 */
package com.yy.leopard.business.msg.chat.holders;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyup.common.utils.ContextUtil;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.msg.chat.input.SmileyParser;
import com.yy.leopard.business.msg.chat.inter.GetActivityListener;
import com.yy.leopard.business.space.MySpaceActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.space.repository.TabMeRepository;
import com.yy.leopard.business.space.response.UserCenterResponse;
import com.yy.leopard.entities.MessageBean;

public abstract class ChatBaseHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {


    protected T mBinding;
    private MessageBean data;

    private GetActivityListener getActivityListener;

    public ChatBaseHolder(int layoutId) {
        // The layout is inflated here and handed to the private constructor, so every subclass
        // builds its row from a layout id alone.
        this(UIUtils.inflate(layoutId));
    }

    private ChatBaseHolder(View itemView) {
        super(itemView);
        // Fixed params make each row fill the list width and wrap its content height, whatever the
        // inflated root declared.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The binding is typed as `T`, so the layout must be a data-binding layout whose generated
        // class matches the subclass's type argument.
        mBinding = DataBindingUtil.bind(itemView);
    }

    public MessageBean getData() {
        return data;
    }

    public void setData(MessageBean data) {
        this.data = data;
        // The message is stored before `refreshView` runs because subclasses read it back through
        // `getData` while rebinding.
        refreshView();
    }

    public abstract void refreshView();


    public void setPortrait(ImageView iv_portrait) {
        // A message sent by the current user shows that user's own icon, and any other message
        // shows the sender avatar carried by the message. Both placeholder arguments follow the
        // current user's gender: a man gets `icon_man_default` for both, a woman gets
        // `icon_woman_default` for both.
        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(UIUtils.getContext(),
                getData().isSendFromSelf() ? getUserHeadIcon() : getData().getAvatar(), iv_portrait,
                UserUtil.isMan() ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default, !UserUtil.isMan() ? R.mipmap.icon_woman_default : R.mipmap
                        .icon_man_default);

    }

    private String getUserHeadIcon() {
        UserCenterResponse value = null;
        // The stored head icon is the fallback when no user-center data is loaded.
        String headUrl = UserUtil.getUserHeadIcon();
        MutableLiveData<UserCenterResponse> userCenterMutableLiveData = TabMeRepository.getInstance().getUserCenterMutableLiveData();
        if (null != userCenterMutableLiveData) {
            value = userCenterMutableLiveData.getValue();
            if (null != value) {
                // The user-center icon replaces the stored one only when its status is 1; any
                // other status keeps the stored URL.
                if (value.getUserIconStatus() == 1) {
                    headUrl = value.getUserIconUrl();
                }
            }
        }
        return headUrl;
    }


    public void setContentText(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        // Empty text clears the view, so a reused row shows no earlier message's text.
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
            return;
        }
        CharSequence addSmileySpans;
        SmileyParser mSmileyParser = SmileyParser.getInstance(ContextUtil.getContext());
        // The text is rendered with smiley spans before it is set on the view.
        addSmileySpans = mSmileyParser.addSmileySpansWithoutScal(text, false);

        textView.setText(addSmileySpans);
    }


    /**
     * 设置发送状态
     */
    public void sendState(int state, ImageView iv_chat_list_resend_hint) {
        // Only states 0, 1 and 3 change the icon: 0 clears it, 1 shows loading and 3 shows the
        // error mark. Any other value, including 2, leaves the current image as it is.
        switch (state) {
            case 0:
                iv_chat_list_resend_hint.setImageResource(0);
                break;
            case 1:
                iv_chat_list_resend_hint.setImageResource(R.mipmap.icon_chat_send_loading);
                break;
            case 3:
                iv_chat_list_resend_hint.setImageResource(R.mipmap.icon_chat_send_error);
                break;
            default:
                break;
        }

    }

    public FragmentActivity getActivity() {
        // Returns null when no listener has been set, and `openSpaceActivity` passes that result
        // on unchanged.
        if (getActivityListener != null) {
            return getActivityListener.getActivity();
        }
        return null;
    }

    public void setGetActivityListener(GetActivityListener getActivityListener) {
        this.getActivityListener = getActivityListener;
    }

    public void openSpaceActivity(long uid) {
        // The user's own uid opens `MySpaceActivity`; any other uid opens `OtherSpaceActivity`,
        // tagged with the chat source.
        if (uid == UserUtil.getUid()) {
            MySpaceActivity.openActivity(getActivity(), uid);
        } else {
            OtherSpaceActivity.openActivity(getActivity(), uid, OtherSpaceActivity.SOURCE_OTHER_SPACE_CHAT);
        }
    }

    /**
     * Empty hook that subclasses may override to release row resources.
     */
    public void recycle() {

    }
}
