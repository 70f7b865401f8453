/*
 * Shows the current user's "me" tab: a profile header above a list of menu items whose tags decide
 * which screen a tap opens. TabMeModel owns the item list, and the adapter and clickItem share
 * that same list. The model's LiveData updates the header, the account data kept on item 1, and
 * single rows when red dots change. Refreshes come from tab visibility, resume, EventBus red-dot
 * events and a successful return from the profile screen. The header holder is built in initViews
 * and must exist before initDataObserver attaches it to the adapter.
 */
package com.yy.leopard.business.space;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.renmevo.engine.core.viewmodel.ViewModelHelper;
import com.yy.leopard.R;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.base.BaseFragment;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.image.BigPhotoShowActivity;
import com.yy.leopard.business.setting.MemberInfoActivity;
import com.yy.leopard.business.setting.SettingActivity;
import com.yy.leopard.business.space.activity.MyCertificationActivity;
import com.yy.leopard.business.space.activity.PointActivity;
import com.yy.leopard.business.space.activity.TaskActivity;
import com.yy.leopard.business.space.activity.VisitorActivity;
import com.yy.leopard.business.space.adapter.TabMeAdapter;
import com.yy.leopard.business.space.bean.SpaceItem;
import com.yy.leopard.business.space.model.TabMeModel;
import com.yy.leopard.business.space.response.AccountCenterResponse;
import com.yy.leopard.business.space.response.UserCenterResponse;
import com.yy.leopard.databinding.FMytabBinding;
import com.yy.leopard.event.RedDotEvent;
import com.yy.leopard.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我
 */
public class TabMeFragment extends BaseFragment<FMytabBinding> {
    /**
     * Request code for the user's own space screen; only a RESULT_OK result with this code reloads
     * the user center data.
     */
    private final int SPACE = 1001;
    private List<SpaceItem> mData;
    private TabMeAdapter adapter;
    private boolean isResume;
    private TabMeModel tabMeModel;
    private HeaderHolder headerHolder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so red-dot events reach the fragment for
        // its whole lifetime, even while it is paused.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initDataObserver() {
        tabMeModel = ViewModelHelper.getViewModel(this, TabMeModel.class);

        // The adapter gets the model's own list, so changes made to items here, such as clearing
        // the visitor count, show up after a notify call.
        mData = tabMeModel.getItems();
        adapter = new TabMeAdapter(mData);
        // headerHolder comes from initViews; if it were null here, adding the header would throw.
        adapter.addHeaderView(headerHolder.getRoot());
        mBinding.recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickItem(position);
            }
        });

        tabMeModel.getUserCenterMutableLiveData().observe(this, new Observer<UserCenterResponse>() {
            @Override
            public void onChanged(@Nullable UserCenterResponse userCenterResponse) {
                headerHolder.setData(userCenterResponse);
            }
        });
        tabMeModel.getmAccountCenterResponse().observe(this, new Observer<AccountCenterResponse>() {
            @Override
            public void onChanged(@Nullable AccountCenterResponse accountCenterResponse) {
                // Account data is always stored on the item at index 1, so the list needs at least
                // two items before this runs.
                mData.get(1).setAccountCenterResponse(accountCenterResponse);
                adapter.notifyDataSetChanged();
            }
        });

        tabMeModel.getRedDotData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer index) {
                if (adapter != null) {
                    // The model reports a data index, and the header rows are added to turn it
                    // into an adapter position: with one header, index 2 becomes position 3.
                    adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
                }
            }
        });
    }

    private void clickItem(int position) {
        // Dispatches on the item's string tag rather than on its position, so the item order can
        // change without changing this switch.
        switch (tabMeModel.getItems().get(position).getTag()) {
            case "me_visitor":
                VisitorActivity.Companion.openActivity(getActivity());
                if (mData != null && !mData.isEmpty() && mData.get(1).getAccountCenterResponse() != null) {
                    // Sets the latest visitor count to 0 as the visitor screen opens, and the full
                    // refresh below redraws the list with the cleared count.
                    mData.get(1).getAccountCenterResponse().setLatestAccessNum(0);
                }
                adapter.notifyDataSetChanged();
                break;
            case "me_task":
                TaskActivity.openActivity(getActivity(), TaskActivity.SOURCE_ME);
                break;
            case "me_point":
                // Opened with request code 1, which onActivityResult does not handle, so returning
                // from it triggers no reload.
                PointActivity.openActivity(TabMeFragment.this, 1);
                break;
            case "me_certification":
                MyCertificationActivity.openActivity(getActivity());
                UmsAgentApiManager.onMyCertificationClick();
                break;
            case "me_gift":
                GiftShowActivity.openActivity(getActivity());
                break;
            case "me_setting":
                SettingActivity.openActivity(getActivity());
                break;
            case "me_member":
                MemberInfoActivity.openActivity(getActivity());
                break;
        }
    }

    @Override
    public void initViews() {
        headerHolder = new HeaderHolder();
        mBinding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the tab becomes visible, the view event is logged and both the user center and
        // account data are fetched again.
        if (getUserVisibleHint()) {
            Log.e("TAG", "getUserVisibleHint()");
            UmsAgentApiManager.onEvent("xqMySpaceView");
            tabMeModel.userCenter();
            tabMeModel.accountCenter();
        }

        // Called on every visibility change, so the red dot refreshes whether the tab becomes
        // visible before or after the fragment resumes.
        userVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        userVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    /**
     * 女性用户可见时执行相关的业务
     */
    private void userVisible() {
        // All three must hold: the fragment is resumed, it is the visible tab, and the user is not
        // male.
        if (isResume && getUserVisibleHint() && !UserUtil.isMan()) {
            tabMeModel.refreshRedDot();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == SPACE) {
            tabMeModel.userCenter();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getContentViewId() {
        return R.layout.f_mytab;
    }

    @Override
    public void initEvents() {
        tabMeModel.accountCenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redDotEvent(RedDotEvent event) {
        // Unlike userVisible, this path does not check the user's sex, so an event refreshes red
        // dots for any user while the tab is resumed and visible.
        if (isResume && getUserVisibleHint()) {
            tabMeModel.refreshRedDot();
        }
    }

    private class HeaderHolder implements View.OnClickListener {
        /**
         * Inflated when the holder is constructed, with no parent, using the fragment's inflater;
         * the view is later added to the adapter as its header.
         */
        private View root = TabMeFragment.this.getLayoutInflater().inflate(R.layout.item_mytab_header, null);
        private ImageView head;
        private TextView headReview;
        private TextView nickname;
        private ImageView sexIcon;
        private TextView sexName;
        private TextView age;
        private TextView constellation;

        /**
         * Saved by setData so that tapping the avatar can open this URL in the large photo viewer;
         * it stays null until the first response arrives.
         */
        private String userIconUrl;
        private int defaultIcon = 0;

        public HeaderHolder() {
            root.findViewById(R.id.parent).setOnClickListener(this);
            head = root.findViewById(R.id.iv_space_other_head);
            headReview = root.findViewById(R.id.tv_space_other_head_review);
            nickname = root.findViewById(R.id.tv_space_other_nickname);
            sexIcon = root.findViewById(R.id.iv_space_other_sex);
            sexName = root.findViewById(R.id.tv_space_other_sex);
            age = root.findViewById(R.id.tv_space_other_age);
            constellation = root.findViewById(R.id.tv_space_other_constellation);
            head.setOnClickListener(this);
        }

        public void setData(UserCenterResponse response) {
            userIconUrl = response.getUserIconUrl();
            // A sex value of 0 picks the male placeholder and any other value picks the female
            // one, used both while loading and on error.
            defaultIcon = (response.getSex() == 0) ? R.mipmap.icon_man_default : R.mipmap.icon_woman_default;
            ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(getActivity(), response.getUserIconUrl(), head, defaultIcon, defaultIcon);
            // The review label is shown only when the avatar status is 0 and is hidden for every
            // other value.
            headReview.setVisibility(response.getUserIconStatus() == 0 ? View.VISIBLE : View.GONE);
            nickname.setText(response.getNickname());
            // Sex values other than 0 and 1 leave the icon and label as they were before.
            if (response.getSex() == 0) {
                ImageLoaderHelper.getInstance().loadResId(getActivity(), R.mipmap.iv_square_list_sex_boy, sexIcon);
                sexName.setText("男");
            } else if (response.getSex() == 1) {
                ImageLoaderHelper.getInstance().loadResId(getActivity(), R.mipmap.iv_square_list_sex_girl, sexIcon);
                sexName.setText("女");
            }
            age.setText(response.getAge() + "岁");
            constellation.setText(response.getConstellation() + "座");
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.parent:
                    // Opens the user's own space with the SPACE request code, so a RESULT_OK
                    // return makes onActivityResult reload the user center.
                    MySpaceActivity.openActivity(TabMeFragment.this, UserUtil.getUid(), SPACE);
                    break;
                case R.id.iv_space_other_head:
                    ArrayList<String> list = new ArrayList<>();
                    list.add(userIconUrl);
                    BigPhotoShowActivity.openActivity(getActivity(), list, 0);
                    break;
            }
        }

        public View getRoot() {
            return root;
        }
    }
}
