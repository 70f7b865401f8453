/*
 * Fills each certification row with its title, value text and icon, then styles the value by
 * status. An unauthorized entry gets a highlight text color and a visible arrow, and any other
 * status gets a dark text color and no arrow. The icon is loaded with the same grey shape drawable
 * passed for both fallback drawables.
 */
package com.yy.leopard.business.space.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.space.bean.MyCertificationListBean;

import java.util.List;

public class MyCertificationAdapter extends BaseQuickAdapter<MyCertificationListBean.AuthDetailViewListBean, VisibilityTarget> {

    /**
     * This is the status string that marks an entry as not yet certified. It is compared with
     * getStatus().equals, so getStatus must not return null.
     */
    private static final String UNAUTHORIZED = "0";

    public MyCertificationAdapter(int layoutResId, @Nullable List<MyCertificationListBean.AuthDetailViewListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VisibilityTarget helper, MyCertificationListBean.AuthDetailViewListBean item) {
        helper.setText(R.id.certification_title_tv, item.getTitle());
        helper.setText(R.id.certification_value_tv, item.getSetPageValue());

        ImageView iconImageView = helper.getView(R.id.icon_iv);
        ImageLoaderHelper.getInstance().loadFileWithPlaceholder(UIUtils.getContext(),
                item.getIconPath(), iconImageView, R.drawable.shape_default_grey, R.drawable.shape_default_grey);

        // Both branches set the color and the arrow visibility, so a recycled row never keeps the
        // styling of its previous item.
        if (item.getStatus().equals(UNAUTHORIZED)) {
            helper.setTextColor(R.id.certification_value_tv, Color.parseColor("#F7736E"));
            helper.getView(R.id.arrow_iv).setVisibility(View.VISIBLE);
        } else {
            helper.setTextColor(R.id.certification_value_tv, Color.parseColor("#2E2E2E"));
            helper.getView(R.id.arrow_iv).setVisibility(View.GONE);
        }
    }
}
