/*
 * Builds the rows of the "me" tab. Each row gets an icon, a name and a root click id, plus a
 * notification indicator chosen by tag and separators at fixed data indices. Items that carry an
 * AccountCenterResponse also get a visitor block with a capped count and up to three avatar
 * images. convert sets the common parts first, then hands the same item to setVisitorData.
 */
package com.yy.leopard.business.space.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.business.space.bean.SpaceItem;
import com.yy.leopard.business.space.response.AccountCenterResponse;

import java.util.List;

public class TabMeAdapter extends BaseQuickAdapter<SpaceItem, VisibilityTarget> {

    public TabMeAdapter(@Nullable List<SpaceItem> data) {
        super(R.layout.item_mytab_show, data);
    }

    @Override
    protected void convert(VisibilityTarget helper, SpaceItem item) {
        helper.setImageResource(R.id.iv_icon, item.getIconRes()).setText(R.id.tv_name, item.getName()).addOnClickListener(R.id.root);

        AccountCenterResponse accountCenterResponse = item.getAccountCenterResponse();
        // The visitor block is shown only for items that carry a response.
        helper.setVisible(R.id.cl_visitor_root, accountCenterResponse != null);

        // "me_point" uses point_notify, and every other tag, "me_task" included, uses dot_notify.
        // The other indicator is always forced hidden. Switching on a String means getTag must not
        // be null.
        switch (item.getTag()) {
            case "me_point":
                helper.setVisible(R.id.point_notify, item.getDotCount() > 0);
                helper.setVisible(R.id.dot_notify, false);
                break;
            case "me_task":
            default:
                helper.setVisible(R.id.dot_notify, item.getDotCount() > 0);
                helper.setVisible(R.id.point_notify, false);
                break;
        }
        setVisitorData(helper, item);
    }

    private void setVisitorData(VisibilityTarget helper, SpaceItem item) {
        // indexOf compares with equals and scans the whole list, so it finds the first equal item.
        // Separators appear only at data indices 1 and 5, and a result of -1 hides the separator.
        int i = getData().indexOf(item);
        if(i == 1 || i == 5) {
            helper.getView(R.id.segmentation_view).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.segmentation_view).setVisibility(View.GONE);
        }

        if(item.getAccountCenterResponse() != null) {

            // For example, 42 shows "42", 0 sets "0" but hides the view, and 100 or any negative
            // number shows "99+".
            if (item.getAccountCenterResponse().getLatestAccessNum() > 0 && item.getAccountCenterResponse().getLatestAccessNum() < 100) {
                helper.setText(R.id.tv_visitor_count, item.getAccountCenterResponse().getLatestAccessNum() + "");
                helper.setVisible(R.id.tv_visitor_count, true);
            } else if (item.getAccountCenterResponse().getLatestAccessNum() == 0) {
                helper.setText(R.id.tv_visitor_count, "0");
                helper.setVisible(R.id.tv_visitor_count, false);
            } else {
                helper.setText(R.id.tv_visitor_count, "99+");
                helper.setVisible(R.id.tv_visitor_count, true);
            }

            // getListIcon must not return null. A list with more than three icons reaches the
            // default case, which leaves the avatar visibilities as they were.
            switch (item.getAccountCenterResponse().getListIcon().size()) {
                case 3:
                    helper.getView(R.id.iv_user_icon_1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_user_icon_2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_user_icon_3).setVisibility(View.VISIBLE);

                    // With three icons the order is reversed: URL 0 goes to icon 3, URL 1 to icon
                    // 2 and URL 2 to icon 1. Both placeholder arguments are 0.
                    ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(
                            mContext, item.getAccountCenterResponse().getListIcon().get(0), (ImageView) helper.getView(R.id.iv_user_icon_3), 0, 0);

                    ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(
                            mContext, item.getAccountCenterResponse().getListIcon().get(1), (ImageView) helper.getView(R.id.iv_user_icon_2), 0, 0);

                    ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(
                            mContext, item.getAccountCenterResponse().getListIcon().get(2), (ImageView) helper.getView(R.id.iv_user_icon_1), 0, 0);
                    break;
                case 2:
                    helper.getView(R.id.iv_user_icon_1).setVisibility(View.VISIBLE);
                    // With two icons, URL 0 goes to icon 2 and URL 1 to icon 1, and icon 3 is
                    // hidden.
                    ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(
                            mContext, item.getAccountCenterResponse().getListIcon().get(0), (ImageView) helper.getView(R.id.iv_user_icon_2), 0, 0);

                    ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(
                            mContext, item.getAccountCenterResponse().getListIcon().get(1), (ImageView) helper.getView(R.id.iv_user_icon_1), 0, 0);
                    helper.getView(R.id.iv_user_icon_2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_user_icon_3).setVisibility(View.GONE);
                    break;
                case 1:
                    helper.getView(R.id.iv_user_icon_1).setVisibility(View.VISIBLE);
                    ImageLoaderHelper.getInstance().loadUrlTransformedWithPlaceholder(
                            mContext, item.getAccountCenterResponse().getListIcon().get(0), (ImageView) helper.getView(R.id.iv_user_icon_1), 0, 0);

                    helper.getView(R.id.iv_user_icon_2).setVisibility(View.GONE);
                    helper.getView(R.id.iv_user_icon_3).setVisibility(View.GONE);
                    break;
                case 0:
                    helper.getView(R.id.iv_user_icon_1).setVisibility(View.GONE);
                    helper.getView(R.id.iv_user_icon_2).setVisibility(View.GONE);
                    helper.getView(R.id.iv_user_icon_3).setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {
            // Without a response, all three avatars are hidden, so a recycled row drops the
            // previous item's images.
            helper.getView(R.id.iv_user_icon_1).setVisibility(View.GONE);
            helper.getView(R.id.iv_user_icon_2).setVisibility(View.GONE);
            helper.getView(R.id.iv_user_icon_3).setVisibility(View.GONE);
        }
    }
}
