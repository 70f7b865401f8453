/*
 * Base for the scene chat row holders: it inflates a row layout, binds it with data binding and
 * keeps the message each bind hands over. setData resets per-row state and then calls the
 * subclass's refreshView, which reads the message back through getData and fills the binding with
 * the shared helpers for avatar, nickname and message text.
 */
package com.yy.leopard.business.scenario.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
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
import com.yy.leopard.business.scenario.bean.SceneMsgBean;

import io.reactivex.disposables.Disposable;

/**
 * description： 副线剧情聊天适配器基类
 */
public abstract class SceneChatBaseHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    /**
     * Typed binding of the inflated row, set once in the constructor.
     */
    protected T mBinding;
    private SceneMsgBean data;
    int number = 1;

    /**
     * Chosen when the holder is created: the user's own default avatar matches their gender, the
     * other party's uses the opposite one.
     */
    int myDefaultIcon = UserUtil.isMan() ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default;
    int otherDefaultIcon = !UserUtil.isMan() ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default;


    public abstract void refreshView();

    private SceneChatBaseHolder(View itemView) {
        super(itemView);
        // Rows fill the list width and size their height to their content.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBinding = DataBindingUtil.bind(itemView);
    }

    public SceneChatBaseHolder(@LayoutRes int layoutId) {
        // Inflates the layout first, so subclasses only pass a layout resource.
        this(UIUtils.inflate(layoutId));
    }

    public void setPortrait(ImageView imageView, String path) {
        // Needs setData to have run, since the message's sender decides which default icon is used
        // as both placeholders.
        if (getData().isSendFromSelf()) {
            ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(imageView.getContext(), path, imageView, myDefaultIcon, myDefaultIcon);
        } else {
            ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(imageView.getContext(), path, imageView, otherDefaultIcon, otherDefaultIcon);
        }
    }

    public void setNickName(TextView nickName, String nick) {
        nickName.setText(nick);
    }

    public void recycle() {

    }

    public void setData(SceneMsgBean data) {
        this.data = data;
        // Order matters: the message is stored and old work disposed before refreshView, which
        // reads getData.
        number = 1;
        disposable();
        refreshView();
    }

    Disposable disposable;

    /**
     * Disposes an unfinished subscription so work started for the previous message stops when the
     * holder is rebound.
     */
    private void disposable() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    public SceneMsgBean getData() {
        return data;
    }

    /**
     * 设置聊天文本框内容
     */
    public void setContentText(TextView tvContent, String emoText) {
        // A null view is skipped. Empty text clears the view.
        if (tvContent != null && !TextUtils.isEmpty(emoText)) {
            // Emoji codes in the text are turned into smiley spans.
            tvContent.setText(SmileyParser.getInstance(ContextUtil.getContext()).addSmileySpansWithoutScal(emoText, false));
        } else if (tvContent != null) {
            tvContent.setText("");
        }
    }
}
