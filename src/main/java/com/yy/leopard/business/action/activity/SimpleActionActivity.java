/*
 * Shows an activity page built from a single image loaded from a URL, with a back button and a
 * join button. openActivity packs the title, image URL and topic id into the Intent. initViews
 * reads them back, loads the image with Glide and adds it to the container. The join button later
 * hands the topic id and title to PublishDynamicActivity.
 */
package com.yy.leopard.business.action.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renmevo.baselib.systembar.StatusBarUtil;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.dynamic.PublishDynamicActivity;
import com.yy.leopard.databinding.ActivitySimpleActionBinding;

/**
 * 活动
 */
public class SimpleActionActivity extends BaseActivity<ActivitySimpleActionBinding> implements View.OnClickListener {
    public static final String NAME = "NAME";
    public static final String BG_URL = "BG_URL";
    public static final String TOPIC_ID = "TOPIC_ID";

    private String name, bgUrl, topicId;

    public static void openActivity(Context context, String name, String bgUrl, String topicId) {
        Intent intent = new Intent(context, SimpleActionActivity.class);
        intent.putExtra(NAME, name);
        intent.putExtra(BG_URL, bgUrl);
        intent.putExtra(BG_URL, bgUrl);
        intent.putExtra(TOPIC_ID, topicId);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        StatusBarUtil.setStatusBar(this, false);
        // A missing extra comes back as null from getStringExtra.
        name = getIntent().getStringExtra(NAME);
        bgUrl = getIntent().getStringExtra(BG_URL);
        topicId = getIntent().getStringExtra(TOPIC_ID);
        Glide.with(SimpleActionActivity.this).load(bgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                int width = UIUtils.getScreenWidth();
                ImageView imageView = new ImageView(SimpleActionActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The view spans the screen width and keeps the bitmap's aspect ratio. A 750x1500
                // bitmap on a 1080-pixel-wide screen gets height 1500*1080/750 = 2160. Multiplying
                // before dividing keeps integer division from truncating the ratio.
                mBinding.container.addView(imageView, new LinearLayout.LayoutParams(width, resource.getHeight() * width / resource.getWidth()));
                imageView.setImageBitmap(resource);
                // The scroll view takes the colour of the bitmap's bottom-right pixel, so any
                // space below a short image blends with the image's bottom edge.
                mBinding.scrollView.setBackgroundColor(resource.getPixel(resource.getWidth() - 1, resource.getHeight() - 1));

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_attend:
                UmsAgentApiManager.onEvent("ClickOnParticipatingActivities1");
                // Joining records an analytics event, then opens the publish screen tagged with
                // the banner-action source and passes along this page's topic id and name.
                PublishDynamicActivity.openActivity(this, null, "", "",PublishDynamicActivity.SOURCE_PUBLISHDYNAMIC_BANNER_ACTION, false,topicId,name);
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_simple_action;
    }

    @Override
    public void initEvents() {
        // Both buttons route to onClick above.
        addClick(this, R.id.btn_attend, R.id.iv_back);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
