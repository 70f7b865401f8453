/*
 * Shows each rule gift with its image, name and a credit line made of "+N" followed by a unit
 * suffix. The root view's gravity alternates between right and left from one item to the next.
 */
package com.yy.leopard.business.space.adapter;

import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.square.bean.GiftInfoBean;
import com.yy.leopard.comutils.SpanUtils;

import java.util.List;

public class PointRuleGiftAdapter extends BaseQuickAdapter<GiftInfoBean, VisibilityTarget> {

    public PointRuleGiftAdapter(@Nullable List<GiftInfoBean> data) {
        super(R.layout.item_point_rule_gift, data);
    }

    @Override
    protected void convert(VisibilityTarget helper, GiftInfoBean item) {

        ImageLoaderHelper.getInstance().loadFile(UIUtils.getContext(),item.getGiftImg(), (ImageView) helper.getView(R.id.iv_gift));
        helper.setText(R.id.tv_gift_name, item.getGiftName());

        TextView tvCredit = (TextView) helper.getView(R.id.tv_point);
        // The size setting comes after the suffix is appended, so it styles the suffix, with 13 as
        // the size and the flag set to true.
        tvCredit.setText(new SpanUtils().append(((CharSequence)("+" + item.getCredit())))
                .append("积分")
                .setFontSize(13,true)
                .create());

        // The cast requires the root view's parent layout to hand out FrameLayout.LayoutParams.
        // The gravity is then changed on that same params object.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) helper.getView(R.id.root_view).getLayoutParams();

        // 偶数位靠右，奇数位靠左
        layoutParams.gravity = ((helper.getAdapterPosition() - getHeaderLayoutCount()) % 2 == 0 ? Gravity.RIGHT : Gravity.LEFT);
    }
}
