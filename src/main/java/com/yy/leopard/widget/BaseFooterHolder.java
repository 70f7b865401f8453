package com.yy.leopard.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A fixed view shown after the items of a HeaderAndFooterWrapper.
 */
public class BaseFooterHolder extends RecyclerView.ViewHolder {

    public BaseFooterHolder(View itemView) {
        super(itemView);
    }
}
