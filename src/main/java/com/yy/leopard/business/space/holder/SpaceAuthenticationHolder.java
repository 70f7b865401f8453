/*
 * Builds the list of certification entries on a space page from the header response's auth list
 * and tells a listener whether any entry is shown. It inflates one row per entry and fills in
 * icon, title and state text. When the source is the user's own space, every entry is kept, and
 * unfinished ones get a tappable state and arrow that open the certification screen. When the
 * source is another user's space, entries whose status is not "1" are removed. initView must run
 * before refreshView, because refreshView writes into the binding it creates.
 */
package com.yy.leopard.business.space.holder;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.space.activity.MyCertificationActivity;
import com.yy.leopard.business.space.bean.MyCertificationListBean;
import com.yy.leopard.business.space.response.MySpaceHeaderResponse;
import com.yy.leopard.databinding.HolderAuthInfoBinding;

import java.util.List;

public class SpaceAuthenticationHolder extends BaseHolder<MySpaceHeaderResponse> {

    private Context mContext;
    /**
     * Passed to the constructor to choose between owner view and visitor view; any other value
     * adds rows but sets no visibility.
     */
    public static final int SOURCE_MY = 1;
    public static final int SOURCE_OTHER = 2;
    private int source;
    private HolderAuthInfoBinding mBinding;
    private List<MyCertificationListBean.AuthDetailViewListBean> authDetailViewList;
    private LayoutInflater inflater;
    private OnHolderShowListener onHolderShowListener;
    /**
     * True once at least one entry with status "1" has been seen during a refresh; this is what is
     * reported to OnHolderShowListener.
     */
    private boolean isShowAuthEnty;

    public SpaceAuthenticationHolder(Context context, int source) {
        mContext = context;
        this.source = source;
    }

    @Override
    protected View initView() {
        mBinding = inflate(R.layout.holder_auth_info);
        // Also reset in refreshView whenever a new auth list is shown, so it reflects only the
        // current entries.
        isShowAuthEnty = false;
        return mBinding.getRoot();
    }

    @Override
    public void refreshView() {
        //获取子项填充器
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no auth list, no rows are touched and the flag keeps its value from initView or the
        // last refresh, so the listener gets that old value.
        if (getData().getAuthListView() != null && getData().getAuthListView().getAuthDetailViewList() != null) {
            authDetailViewList = getData().getAuthListView().getAuthDetailViewList();
            // Clears rows from an earlier refresh so that repeated calls do not stack duplicate
            // entries.
            mBinding.authListContainer.removeAllViews();
            isShowAuthEnty = false;
            for (int i = 0; i < authDetailViewList.size(); i++) {
                //用自定义项填充子项
                final View view = inflater.inflate(R.layout.item_holder_auth, null);//认证信息
                // The row is added before its status is checked, so in visitor mode it may be
                // removed again further down.
                mBinding.authListContainer.addView(view);
                // The phone-auth icon serves as both the loading placeholder and the error image.
                ImageLoaderHelper.getInstance().loadFileWithPlaceholder(mContext, authDetailViewList.get(i).getIconPath(), (ImageView) view.findViewById(R.id.iv_icon_pic), R.mipmap.icon_phone_auth,
                        R.mipmap.icon_phone_auth);
                ((TextView) view.findViewById(R.id.tv_title)).setText(authDetailViewList.get(i).getZonePageValue());
                TextView tvState = view.findViewById(R.id.tv_state);
                tvState.setText(authDetailViewList.get(i).getSetPageValue());
                ImageView iv_arrow = view.findViewById(R.id.iv_arrow);
                ConstraintLayout itemView = (ConstraintLayout) view.findViewById(R.id.ctl_auth_info_item);
                // The state text and the arrow both lead to the same certification screen, and in
                // visitor mode both are hidden.
                tvState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toAuth();
                    }
                });
                iv_arrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toAuth();
                    }
                });

                // Owner view shows the container and every row; a finished entry (status "1")
                // hides its prompt and arrow, and any other status shows them.
                if (source == SOURCE_MY) {
                    mBinding.rootLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(authDetailViewList.get(i).getStatus()) && "1".equals(authDetailViewList.get(i).getStatus())) {
                        isShowAuthEnty = true;
                        tvState.setVisibility(View.GONE);
                        iv_arrow.setVisibility(View.GONE);
                    } else {
                        tvState.setVisibility(View.VISIBLE);
                        iv_arrow.setVisibility(View.VISIBLE);
                    }
                } else if (source == SOURCE_OTHER) {
                    // Visitor view never offers the certification action; only finished entries
                    // stay, and the container is shown only if one exists, for example statuses
                    // ["1","0"] leave one row.
                    tvState.setVisibility(View.GONE);
                    iv_arrow.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(authDetailViewList.get(i).getStatus()) && "1".equals(authDetailViewList.get(i).getStatus())) {
                        isShowAuthEnty = true;
                        mBinding.rootLayout.setVisibility(View.VISIBLE);
                    } else {
                        if (view!=null){
                            mBinding.authListContainer.removeView(view);
                        }
                    }
                }
            }
        }
        //隐藏状态使用
        if (onHolderShowListener!=null){
            // Called after every refresh so the host can hide the whole section when nothing
            // finished was found.
            onHolderShowListener.isShowHolder(isShowAuthEnty);
        }

    }


    private void toAuth() {
        // The cast needs the constructor's context to be an Activity, otherwise a
        // ClassCastException is thrown on tap.
        MyCertificationActivity.openActivity((Activity) mContext);
    }

    public interface OnHolderShowListener {
        void isShowHolder(boolean isShow);
    }

    public OnHolderShowListener getOnHolderShowListener() {
        return onHolderShowListener;
    }

    public void setOnHolderShowListener(OnHolderShowListener onHolderShowListener) {
        this.onHolderShowListener = onHolderShowListener;
    }
}
