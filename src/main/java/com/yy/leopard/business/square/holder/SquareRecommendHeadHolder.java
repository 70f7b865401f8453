/*
 * Builds the header of the square recommend list as a horizontal, page-snapping carousel. It holds
 * at most two banners, taken from the topic view and the show theme view of the bound
 * BannerListResponse. refreshView rebuilds mBannerList, and the adapter maps its very large item
 * count back onto real entries by taking each position modulo the list size, so paging wraps
 * around. A scroll listener swaps two dot images to mark the page shown. startLoop and stopLoop
 * drive auto-advance through a main-looper Handler that moves one page every 5000 ms.
 */
package com.yy.leopard.business.square.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyup.common.utils.CollectionUtils;
import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.business.action.activity.SimpleActionActivity;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.show.NewShowActivity;
import com.yy.leopard.business.show.response.ActionBean;
import com.yy.leopard.business.show.response.BannerListResponse;
import com.yy.leopard.business.show.response.DynamicThemeResponse;
import com.yy.leopard.business.square.adapter.SquareListPicAdapter;
import com.yy.leopard.databinding.HolderSquareRecommendHeadBinding;

import java.util.ArrayList;
import java.util.List;

public class SquareRecommendHeadHolder extends BaseHolder<BannerListResponse>
        implements View.OnClickListener {
    private HolderSquareRecommendHeadBinding mBinding;
    private Context mContext;
    /**
     * Real banner entries, zero to two; every adapter position maps onto it by modulo, so it must
     * be non-empty whenever the adapter reports items.
     */
    private List<DynamicThemeResponse> mBannerList;
    /**
     * Example pictures shared by every topic page bind; setTodayView refills it in place and hands
     * it to a fresh picture adapter each time.
     */
    private List<String> todayThemePicList;
    private MyAdapter mAdapter;
    private Handler mHandler;
    private final int MOVE = 1001;
    private LinearLayoutManager mLayoutManager;
    /**
     * Keeps startLoop from posting a second MOVE chain, which would double the advance rate;
     * stopLoop clears it.
     */
    private boolean isLooping = false;

    public SquareRecommendHeadHolder(Context context) {
        mContext = context;
    }

    @Override
    protected View initView() {
        mBinding = (HolderSquareRecommendHeadBinding) inflate(R.layout.holder_square_recommend_head);
        mBannerList = new ArrayList<>();
        todayThemePicList = new ArrayList<>();
        mAdapter = new MyAdapter();
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Snaps each drag or fling to a whole page, so once scrolling stops the first visible
        // position is the page being shown.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mBinding.recyclerView);
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mBannerList != null && !mBannerList.isEmpty()) {
                        // Maps the raw position back to an entry index; with two banners, position
                        // 21 gives 21 % 2 = 1, so the second dot becomes the long one.
                        int position = mLayoutManager.findFirstVisibleItemPosition() % mBannerList.size();
                        if (position == 0) {
                            mBinding.banner1.setImageResource(R.drawable.shape_banner_long_dot);
                            mBinding.banner2.setImageResource(R.drawable.shape_banner_short_dot);
                        } else {
                            mBinding.banner1.setImageResource(R.drawable.shape_banner_short_dot);
                            mBinding.banner2.setImageResource(R.drawable.shape_banner_long_dot);
                        }
                    }


                }
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        // Rebuilt from scratch on each refresh, topic view first, so index 0 is the topic entry
        // whenever that view is non-null.
        mBannerList.clear();
        BannerListResponse mData = getData();
        if (mData != null) {
            if (mData.getDynamicTopicView() != null) {
                mBannerList.add(mData.getDynamicTopicView());
            }
            if (mData.getDynamicShowThemeView() != null) {
                mBannerList.add(mData.getDynamicShowThemeView());
            }
        }
        if (!CollectionUtils.isEmpty(mBannerList)) {
            // Starts a few laps in so the user can also swipe backward from the first page; with
            // two banners this is position 20, and 20 % 2 = 0 shows the first entry.
            int len = mBannerList.size() * 10;
            mBinding.recyclerView.scrollToPosition(len);
            mBinding.emptyView.setVisibility(View.GONE);
        } else {
            mBinding.emptyView.setVisibility(View.VISIBLE);
        }

        if (mBannerList.size() > 1) {
            mBinding.gDots.setVisibility(View.VISIBLE);
        } else {
            mBinding.gDots.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the screen for selectAction, the ActionBean most recently passed to
            // setActionView.
            case R.id.iv_banner:
                UmsAgentApiManager.onEvent("ClickActivitiesBanner1");
                SimpleActionActivity.openActivity(mContext, selectAction.getName(),
                        selectAction.getPicPaths().getPicPathL(), selectAction.getTopicId());

                break;
            // The topic background shares this listener and opens the same screen as tapping one
            // of the topic's pictures.
            case R.id.iv_square_topic_bg:
                UmsAgentApiManager.trackSquareTopicClick();
                NewShowActivity.openActivity(mContext);
                break;
        }
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        public View mView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.mView = itemView;
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        /**
         * The type comes from the entry that the position maps onto; in onCreateViewHolder, 1
         * picks the topic layout and 2 the action layout.
         */
        @Override
        public int getItemViewType(int position) {
            return mBannerList.get(position % mBannerList.size()).getItemType();
        }

        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            switch (i) {
                case 1:
                    return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_square_topic, viewGroup, false));

                case 2:
                    return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_square_action, viewGroup, false));

            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
            // Type 2 entries are cast to ActionBean, so any entry reporting type 2 must be an
            // ActionBean instance.
            switch (getItemViewType(i)) {
                case 1:
                    setTodayView(myViewHolder.mView, mBannerList.get(i % mBannerList.size()));

                    break;
                case 2:
                    setActionView(myViewHolder.mView, (ActionBean) mBannerList.get(i % mBannerList.size()));
                    break;
            }
        }

        /**
         * A single banner reports exactly one item, so it neither scrolls nor wraps; more than one
         * reports Integer.MAX_VALUE / 4, which is 536870911 positions.
         */
        @Override
        public int getItemCount() {
            // An empty list gives zero items, which also keeps the modulo in getItemViewType and
            // onBindViewHolder from dividing by zero.
            if (CollectionUtils.isEmpty(mBannerList)) {
                return 0;
            }

            // large count so the banner can scroll endlessly
            return mBannerList.size() == 1 ? mBannerList.size() : Integer.MAX_VALUE / 4;
        }
    }

    /**
     * Fills one topic page with the title wrapped in # marks, the join count, a fixed background
     * image and a horizontal strip of example pictures; each bind creates a new layout manager and
     * adapter for the inner list.
     */
    private void setTodayView(View view, DynamicThemeResponse response) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_square_topic_pic);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        SquareListPicAdapter listPicAdapter = new SquareListPicAdapter(R.layout.item_square_topic_pic, todayThemePicList);
        recyclerView.setAdapter(listPicAdapter);

        TextView textView = view.findViewById(R.id.tv_square_topic_title);
        textView.setText("#" + response.getTopicName() + "#");
        textView = view.findViewById(R.id.tv_square_topic_peoplecount);
        textView.setText(response.getJoinNum() + "");
        ImageView imageView = view.findViewById(R.id.iv_square_topic_bg);
        ImageLoaderHelper.getInstance().loadResId(mContext,R.mipmap.bg_today_pic_big,imageView);

        // When the response has no example pictures, the shared list keeps whatever the previous
        // bind left in it.
        if (!CollectionUtils.isEmpty(response.getExamplePicPath())) {
            todayThemePicList.clear();
            todayThemePicList.addAll(response.getExamplePicPath());
            listPicAdapter.notifyDataSetChanged();
        }

        view.findViewById(R.id.iv_square_topic_bg).setOnClickListener(this);
        // Tapping any example picture does the same as tapping the background: it records the
        // topic click and opens the show screen.
        listPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UmsAgentApiManager.trackSquareTopicClick();
                NewShowActivity.openActivity(mContext);
            }
        });
    }

    private ActionBean selectAction;

    /**
     * Stores the bean for onClick and loads its small picture, passing the same drawable for both
     * placeholder arguments.
     */
    private void setActionView(View view, ActionBean actionBean) {
        this.selectAction = actionBean;
        view.findViewById(R.id.iv_banner).setOnClickListener(this);

        ImageLoaderHelper.getInstance().loadFileWithPlaceholder(mContext, actionBean.getPicPaths().getPicPathS(), (ImageView) view.findViewById(R.id.iv_banner), R.drawable.shape_bg_eaeaea, R.drawable.shape_bg_eaeaea);
    }

    /**
     * 开始循环滚动
     */
    public void startLoop() {
        // With zero or one banner there is nothing to cycle, so no loop starts.
        if (mBannerList == null || mBannerList.size() <= 1) {
            return;
        }


        if (isLooping) {
            return;
        }

        isLooping = true;

        if (mHandler == null) {
            // Created once and bound to the main looper, so scrolling runs on the UI thread; each
            // MOVE advances one page and posts the next MOVE, forming a chain that keeps renewing
            // itself.
            mHandler = new Handler(mContext.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    switch (msg.what) {

                        case MOVE:
                            // The target is the next raw position, not the next entry; the
                            // adapter's modulo mapping turns this into a wrap-around, so 21 shows
                            // entry 1 and 22 shows entry 0.
                            mBinding.recyclerView.smoothScrollToPosition(mLayoutManager.findFirstVisibleItemPosition() + 1);
                            sendEmptyMessageDelayed(MOVE, 5000);
                            break;
                    }
                }
            };
        }

        // The first advance happens 5000 ms after the call, not at once.
        mHandler.sendEmptyMessageDelayed(MOVE, 5000);


    }

    /**
     * 停止滚动
     */
    public void stopLoop() {
        if (!isLooping) {
            return;
        }
        isLooping = false;
        // Removing the pending MOVE breaks the chain, since only handleMessage posts the next one.
        if (mHandler != null) {
            mHandler.removeMessages(MOVE);
        }
    }
}
