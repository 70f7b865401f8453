/*
 * Loads each string in the list, used as the image source, into the row's topic picture view
 * through the shared ImageLoaderHelper. There is one picture per row, and no click handling is set
 * here.
 */
package com.yy.leopard.business.square.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.renmevo.engine.core.adapter.VisibilityTarget;
import com.renmevo.engine.core.image.ImageLoaderHelper;
import com.yy.leopard.R;

import java.util.List;

public class SquareListPicAdapter extends BaseQuickAdapter <String,VisibilityTarget>{
    public SquareListPicAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VisibilityTarget holder, String item) {

        ImageLoaderHelper.getInstance().loadFile(mContext,item, (ImageView) holder.getView(R.id.iv_topic_pic));

    }
}
