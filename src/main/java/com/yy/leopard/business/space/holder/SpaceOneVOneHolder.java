/*
 * Binds a LoveMatchModuleResponse's game view to a promo card with button text, description, title
 * and image, plus an optional shade overlay. The whole-card listener stored by setOnClickListener
 * is only applied inside refreshView, so it has to be set before the refresh that should use it.
 */
package com.yy.leopard.business.space.holder;

import android.view.View;

import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.business.scenario.response.LoveMatchModuleResponse;
import com.yy.leopard.databinding.HolderSpaceOneVOneBinding;

public class SpaceOneVOneHolder extends BaseHolder<LoveMatchModuleResponse> {
    HolderSpaceOneVOneBinding mBinding;
    private View.OnClickListener onClickListener;

    @Override
    protected View initView() {
        mBinding = (HolderSpaceOneVOneBinding) inflate(R.layout.holder_space_one_v_one);

        return mBinding.getRoot();
    }


    @Override
    public void refreshView() {
        mBinding.rootLayout.setOnClickListener(onClickListener);
        LoveMatchModuleResponse data = getData();
        if (data != null) {
            mBinding.tvButton.setText(data.getGameView().getGameButtonDescribe());
            mBinding.tvContent.setText(data.getGameView().getGameThemeDesribe());
            mBinding.tvTitle.setText(data.getGameView().getGameThemeTitle());
            // The same colour drawable serves as both placeholder and error image for the game
            // picture.
            ImageLoaderHelper.getInstance().loadFileWithPlaceholder(UIUtils.getContext(), data.getGameView().getGameImage(), mBinding.ivOneVOne, R.drawable.color_eaeaea, R.drawable.color_eaeaea);

            // Only a value of 1 shows the shade; 0 and any other value hide it.
            if (data.getFiveMinLoveShadeShow() == 0) {
                mBinding.tvShade.setVisibility(View.GONE);
            } else if (data.getFiveMinLoveShadeShow() == 1) {
                mBinding.tvShade.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvShade.setVisibility(View.GONE);
            }
            // 蒙层消费点击，不让点击传到下面
            mBinding.tvShade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }


    /**
     * 整体点击事件
     *
     * @param onClickListener
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
