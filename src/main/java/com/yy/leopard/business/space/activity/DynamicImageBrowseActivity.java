/*
 * openActivity puts the dynamics, the tapped dynamic's id and file index, and the space owner's id
 * into the Intent. initViews flattens every type-1 file of every dynamic into one URL list for the
 * pager. Alongside it, a list records the dynamic each page came from, and the tapped page is
 * located. current points into both lists; the page listener, the click handler and showInfo all
 * read it. showInfo repaints after each page change and after a like succeeds.
 */
package com.yy.leopard.business.space.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.base.BaseActivity;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.image.BigShowImageAdapter;
import com.yy.leopard.business.space.bean.usercenter.DynamicList;
import com.yy.leopard.business.square.SquareDetailsActivity;
import com.yy.leopard.business.square.response.CommonResponse;
import com.yy.leopard.databinding.ActivityDynamicImageBrowseBinding;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Pages through the pictures of a user's dynamics, opened on the one tapped in his space. Under the
 * picture: its dynamic's time, text, likes and comments; the like count likes the dynamic, the
 * comment count opens its detail page, a tap on the picture closes the browser.
 */
public class DynamicImageBrowseActivity extends BaseActivity<ActivityDynamicImageBrowseBinding> implements View.OnClickListener {

    /** The dynamic of each picture, in the order of the pages. */
    private final List<DynamicList> dynamics = new ArrayList<>();
    /**
     * The space owner, compared with the logged-in uid before liking.
     */
    private long userId;
    /**
     * Index of the shown page; it stays 0 when the tapped picture is not found.
     */
    private int current;

    /**
     * position: the index of the tapped picture among the files of the dynamic dynamicId; userId:
     * whose space the dynamics belong to.
     */
    public static void openActivity(FragmentActivity activity, ArrayList<DynamicList> dynamics, String dynamicId, int position, long userId) {
        Intent intent = new Intent(activity, DynamicImageBrowseActivity.class);
        // Works because DynamicList is Parcelable.
        intent.putParcelableArrayListExtra("dynamics", dynamics);
        intent.putExtra("dynamicId", dynamicId);
        intent.putExtra("position", position);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_dynamic_image_browse;
    }

    @Override
    public void initViews() {
        ArrayList<DynamicList> list = getIntent().getParcelableArrayListExtra("dynamics");
        String dynamicId = getIntent().getStringExtra("dynamicId");
        int position = getIntent().getIntExtra("position", 0);
        // 0 when the extra is absent.
        userId = getIntent().getLongExtra("userId", 0);
        ArrayList<String> urls = new ArrayList<>();
        // A null list gives no pages.
        for (int d = 0; list != null && d < list.size(); d++) {
            DynamicList dynamic = list.get(d);
            for (int i = 0; dynamic.getDynamicFileList() != null && i < dynamic.getDynamicFileList().size(); i++) {
                // Files of another type add no page; position still counts them, because i runs
                // over all files.
                if (dynamic.getDynamicFileList().get(i).getType() != 1) {
                    continue;
                }
                // If A has files [type 1, type 2, type 1] and B has [type 1], a tap on B's file 0
                // finds two URLs already listed, so current is 2; a tap on A's file 2 gives
                // current 1.
                if (TextUtils.equals(dynamic.getId(), dynamicId) && i == position) {
                    current = urls.size();
                }
                // One entry per page, so dynamics.get(current) matches the page; a dynamic with
                // three pictures appears three times.
                dynamics.add(dynamic);
                urls.add(dynamic.getDynamicFileList().get(i).getFileUrl());
            }
        }
        BigShowImageAdapter adapter = new BigShowImageAdapter(urls, this);
        adapter.setOnImageClickListener(new BigShowImageAdapter.OnImageClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        mBinding.photoPager.setAdapter(adapter);
        // false jumps straight to the tapped page without a scroll animation.
        mBinding.photoPager.setCurrentItem(current, false);
        // The first page is painted directly rather than through the page listener.
        showInfo();
    }

    @Override
    public void initEvents() {
        mBinding.photoPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                showInfo();
            }
        });
        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvThumbUp.setOnClickListener(this);
        mBinding.tvComment.setOnClickListener(this);
    }

    /** The dynamic of the shown picture under it. */
    private void showInfo() {
        // With no pictures there is nothing to paint, and get(current) would fail.
        if (dynamics.isEmpty()) {
            return;
        }
        DynamicList dynamic = dynamics.get(current);
        mBinding.tvTime.setText(dynamic.getCreateTimeView());
        mBinding.tvContent.setText(TextUtils.isEmpty(dynamic.getTopicName()) ? dynamic.getContent()
                : "#" + dynamic.getTopicName() + "# " + dynamic.getContent());
        mBinding.tvThumbUp.setText(String.valueOf(dynamic.getLikeNum()));
        // The selected state marks a like the viewer has already given (status 1).
        mBinding.tvThumbUp.setSelected(dynamic.getLikeStatus() == 1);
        mBinding.tvComment.setText(String.valueOf(dynamic.getCommentsNum()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (!dynamics.isEmpty() && v.getId() == R.id.tv_comment) {
            SquareDetailsActivity.openActivity(this, dynamics.get(current).getId(), SquareDetailsActivity.SOURCE_DYNAMIC_IMAGE_BROWSE);
        } else if (!dynamics.isEmpty() && v.getId() == R.id.tv_thumb_up) {
            like(dynamics.get(current));
        }
    }

    /** One like per user and dynamic; none for one's own. */
    private void like(final DynamicList dynamic) {
        if (userId == UserUtil.getUid() || dynamic.getLikeStatus() == 1) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamic.getId());
        // sourceFrom tells the server which screen sent the like.
        params.put("sourceFrom", SquareDetailsActivity.SOURCE_DYNAMIC_IMAGE_BROWSE);
        HttpApiManger.getInstance().requestWithParams("/dynamic/like", params, new GeneralRequestCallBack<CommonResponse>() {
            @Override
            protected void onSuccess(CommonResponse response) {
                if (response.getStatus() == 0) {
                    // The DynamicList object is updated in place; every page of that dynamic
                    // shares it, so all of them show the new count.
                    dynamic.setLikeStatus(1);
                    dynamic.setLikeNum(dynamic.getLikeNum() + 1);
                    showInfo();
                } else {
                    // On failure the server's message is shown and nothing changes.
                    ToolsUtil.showToast(response.getToastMsg());
                }
            }
        });
    }
}
