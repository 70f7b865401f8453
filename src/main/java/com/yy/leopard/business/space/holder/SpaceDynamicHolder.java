/*
 * Shows a 3-column grid preview of a user's dynamic posts, with images and videos flattened from
 * every post into one list. refreshView first rebuilds that flat list through createData and then
 * updates the count label, toggles the empty view and refreshes the adapter. The adapter and its
 * view holder read the shared dynamics list and mHeaderResponse. Tapping an image opens the image
 * browser and tapping a video opens a full-screen player. A tap on the grid outside any item, or
 * on the "more" label, opens the full dynamic list. setHeaderResponse must be called for the image
 * browser and the full list to open, because both need the user id.
 */
package com.yy.leopard.business.space.holder;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.flyup.common.utils.CollectionUtils;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.space.activity.DynamicImageBrowseActivity;
import com.yy.leopard.business.space.activity.DynamicListActivity;
import com.yy.leopard.business.space.bean.DynamicImageBean;
import com.yy.leopard.business.space.bean.usercenter.DynamicList;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.databinding.HolderSpaceDynamicBinding;
import com.yy.leopard.widget.FullScreenVideoAct;

import java.util.ArrayList;
import java.util.List;

public class SpaceDynamicHolder extends BaseHolder<ArrayList<DynamicList>> implements View.OnClickListener {

    private Context context;
    private HolderSpaceDynamicBinding mBinding;
    private MySpaceHeaderResponse mHeaderResponse;
    private MyAdapter myAdapter;
    /**
     * The flat list of media beans that createData builds and the adapter reads; it is reused and
     * cleared on each refresh.
     */
    private List<DynamicImageBean> dynamics;


    public SpaceDynamicHolder(Context context) {
        this.context = context;
    }

    @Override
    protected View initView() {
        mBinding = inflate(R.layout.holder_space_dynamic);
        mBinding.tvDynamicMore.setOnClickListener(this);
        mBinding.tvDynamicMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full list only when the owner id is known and there is at least one
                // media item.
                if (mHeaderResponse != null && !CollectionUtils.isEmpty(dynamics)) {
                    DynamicListActivity.openActivity(context, mHeaderResponse.getUserId());
                    UmsAgentApiManager.onEvent("xqClickAllUgcPic");
                }
            }
        });
        // Turns a tap on the grid into a click on the "more" label. A touch counts as a tap when
        // its vertical travel is under 10 raw pixels; for example, down at y=500 and up at y=506
        // gives a travel of 6 and counts.
        mBinding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //获取相对屏幕的坐标，即以屏幕左上角为原点
                        downY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        upY = event.getRawY();
                        if (Math.abs(upY - downY) < 10) {
                            mBinding.tvDynamicMore.performClick();
                        }
                        break;
                }
                // Returning false does not consume the event, so the RecyclerView still scrolls
                // and its children still get their clicks.
                return false;
            }
        });
        // Three columns, and getItemCount caps the items at 9, so at most a 3×3 preview is shown.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(UIUtils.getContext(), 3));
        myAdapter = new MyAdapter();
        mBinding.recyclerView.setAdapter(myAdapter);
        return mBinding.getRoot();
    }

    /**
     * Raw screen Y of the last ACTION_DOWN and ACTION_UP on the grid, kept between the two touch
     * events.
     */
    private float upY, downY;

    @Override
    public void refreshView() {
        createData();
        // With 12 media items the label reads "9+" while the grid shows 9 cells; with 4 items it
        // reads "4".
        mBinding.tvDynamicCount.setText(dynamics.size() > 9 ? "9+" : dynamics.size() + "");
        if (CollectionUtils.isEmpty(dynamics)) {
            mBinding.dynamicContentView.setVisibility(View.GONE);
            mBinding.dynamicEmptyView.setVisibility(View.VISIBLE);
            mBinding.dynamicContentView.setVisibility(View.GONE);
        } else {
            mBinding.dynamicContentView.setVisibility(View.VISIBLE);
            mBinding.dynamicEmptyView.setVisibility(View.GONE);
            mBinding.dynamicContentView.setVisibility(View.VISIBLE);
        }
        // Calling this after createData is needed because the adapter reads dynamics directly and
        // holds no copy.
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Each file of each post becomes one bean holding the post id, the file's index inside its
     * post and its type. For example, posts with 3 and 2 files give 5 beans with positions
     * 0,1,2,0,1. If the data is null, the list is left empty.
     */
    private void createData() {
        if (dynamics == null) {
            dynamics = new ArrayList<>();
        }
        dynamics.clear();
        if (getData() == null) {
            return;
        }
        for (DynamicList dynamic : getData()) {
            for (int i = 0; i < dynamic.getDynamicFileList().size(); i++) {
                DynamicImageBean dynamicImageBean = new DynamicImageBean();
                dynamicImageBean.setPosition(i);
                dynamicImageBean.setType(dynamic.getDynamicFileList().get(i).getType());
                dynamicImageBean.setId(dynamic.getId());
                dynamics.add(dynamicImageBean);
                // Type 1 stores only the file URL. Type 3 also stores the first-frame image used
                // as its thumbnail. Beans of other types are still added, but with no URL.
                if (dynamic.getDynamicFileList().get(i).getType() == 1) {
                    dynamicImageBean.setUrl(dynamic.getDynamicFileList().get(i).getFileUrl());
                } else if (dynamic.getDynamicFileList().get(i).getType() == 3) {
                    dynamicImageBean.setUrl(dynamic.getDynamicFileList().get(i).getFileUrl());
                    dynamicImageBean.setFirstFrame(dynamic.getDynamicFileList().get(i).getFirstImagePath());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public void setHeaderResponse(MySpaceHeaderResponse headerResponse) {
        mHeaderResponse = headerResponse;
    }


    /**
     * Binds the first nine beans of dynamics into the fixed-size cells that MyViewHolder builds.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout frameLayout = new FrameLayout(UIUtils.getContext());
            // The 5dp right and bottom margins space the grid cells.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = UIUtils.dip2px(5);
            layoutParams.rightMargin = UIUtils.dip2px(5);
            frameLayout.setLayoutParams(layoutParams);
            return new MyViewHolder(frameLayout);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // The listener sits only on the image view. The click reads dynamics at tap time, so
            // it uses whatever list the last refresh left behind.
            holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dynamics != null) {
                        switch (dynamics.get(position).getType()) {
                            case 1:
                                if (mHeaderResponse != null) {
                                    // The browser gets the whole post list, the tapped post's id
                                    // and the file's index inside that post, so it can open at
                                    // that image. It does nothing until setHeaderResponse has been
                                    // called.
                                    DynamicImageBrowseActivity.openActivity((FragmentActivity) context, getData(), dynamics.get(position).getId(), dynamics.get(position).getPosition(), mHeaderResponse.getUserId());
                                }
                                break;
                            case 3:
                                FullScreenVideoAct.openActivity(context, dynamics.get(position).getUrl(), dynamics.get(position).getFirstFrame());
                                break;
                        }
                        // Logged for any type of tapped item, including types that open nothing.
                        UmsAgentApiManager.onEvent("xqClickOneOfUgcPic");
                    }
                }
            });

            // Videos show their first frame with a centred play icon. Images show their URL.
            // Unknown types get a cleared image so a recycled cell does not keep an old picture.
            switch (dynamics.get(position).getType()) {
                case 1:
                    holder.ivSign.setVisibility(View.GONE);
                    ImageLoaderHelper.getInstance().loadFile(UIUtils.getContext(), dynamics.get(position).getUrl(), holder.ivBg);
                    break;
                case 3:
                    holder.ivSign.setVisibility(View.VISIBLE);
                    ImageLoaderHelper.getInstance().loadFile(UIUtils.getContext(), dynamics.get(position).getFirstFrame(), holder.ivBg);
                    break;
                default:
                    holder.ivSign.setVisibility(View.GONE);
                    holder.ivBg.setImageDrawable(null);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            if (CollectionUtils.isEmpty(dynamics)) {
                return 0;
            }
            // Capped at 9 to match the "9+" label, even when more media exist.
            return dynamics.size() > 9 ? 9 : dynamics.size();
        }
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivBg = new ImageView(UIUtils.getContext());
        public ImageView ivSign;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Each cell is a FrameLayout holding a 75dp square image with a 24dp play icon centred
            // on top.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(UIUtils.dip2px(75), UIUtils.dip2px(75));
            FrameLayout frameLayout = (FrameLayout) itemView;
            frameLayout.addView(ivBg, layoutParams);
            ivSign = new ImageView(UIUtils.getContext());
            layoutParams = new FrameLayout.LayoutParams(UIUtils.dip2px(24), UIUtils.dip2px(24));
            layoutParams.gravity = Gravity.CENTER;
            ivSign.setImageResource(R.mipmap.icon_play_48dp);
            frameLayout.addView(ivSign, layoutParams);
        }

        public void setOnClickListener(View.OnClickListener listener) {
            ivBg.setOnClickListener(listener);
        }
    }
}
