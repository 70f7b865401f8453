/*
 * Binds one NoticeBean into a list row. setData stores the bean and then runs the subclass's
 * refreshView, which combines three helpers. showNotice fills the shared header, getInteraction
 * parses the bean's interaction extra, and showDynamic draws the dynamic preview from that parsed
 * extra. Every helper reads the stored bean.
 */
package com.yy.leopard.business.msg.notice.holder;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.business.msg.notice.bean.InteractionExt;
import com.yy.leopard.business.space.bean.MultiMediaBean;
import com.yy.leopard.entities.NoticeBean;
import com.yy.util.date.DateUtil;

/**
 * Base of the notice rows: the sender's portrait and name, the notice title and its time. Subclasses
 * draw the rest of getData() in refreshView, which setData calls.
 */
public abstract class NoticeBaseHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected final Activity mActivity;
    protected final T mBinding;
    /**
     * Null until setData. The helpers dereference it, so they may run only after setData.
     */
    private NoticeBean data;

    public NoticeBaseHolder(Activity activity, View itemView) {
        super(itemView);
        mActivity = activity;
        // Binds to the already inflated itemView, so the subclass's T must match that layout.
        mBinding = DataBindingUtil.bind(itemView);
    }

    public NoticeBean getData() {
        return data;
    }

    public void setData(NoticeBean data) {
        this.data = data;
        // The bean is stored first because refreshView reads it through getData and the helpers.
        refreshView();
    }

    protected abstract void refreshView();

    protected void showNotice(ImageView portrait, TextView name, TextView content, TextView time) {
        ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(mActivity, data.getSendUserIcon(), portrait,
                R.mipmap.icon_notice_head40, R.mipmap.icon_notice_head40);
        name.setText(data.getSendUserNickName());
        content.setText(data.getTitle());
        // An empty send time shows a blank instead of being formatted.
        time.setText(TextUtils.isEmpty(data.getSendTime()) ? "" : DateUtil.formatTime(data.getSendTime()));
    }

    /**
     * The notice's "interaction" extra, or null when it has none.
     */
    protected InteractionExt getInteraction() {
        Object interaction = data.getExtra("interaction");
        // The extra may be any object. Its toString() is parsed as JSON, with a new Gson on each
        // call.
        return interaction == null ? null : new Gson().fromJson(interaction.toString(), InteractionExt.class);
    }

    /**
     * The dynamic's first picture (or a video's first frame), else its text.
     */
    protected void showDynamic(InteractionExt ext, ImageView image, TextView text) {
        // Only the first media item is used. A missing extra, a null list or an empty list all
        // mean no media.
        MultiMediaBean media = ext == null || ext.getMultiMediaBeans() == null || ext.getMultiMediaBeans().isEmpty()
                ? null : ext.getMultiMediaBeans().get(0);
        // Media type 3 shows getFirstImagePath, and every other type shows getFileUrl.
        String url = media == null ? null : media.getType() == 3 ? media.getFirstImagePath() : media.getFileUrl();
        // Exactly one of the picture and the text is visible, depending on whether a URL was
        // found.
        image.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        text.setVisibility(TextUtils.isEmpty(url) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderHelper.getInstance().loadFile(mActivity, url, image);
        }
        // The text is set even when it is hidden, so a recycled row never keeps an old dynamic's
        // text.
        text.setText(ext == null ? "" : ext.getDynamicContent());
    }
}
