package com.yy.leopard.widget;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter and shows footer views after its items. Item positions are the inner adapter's
 * positions, so notify calls made on the wrapper with inner positions reach the right rows; the
 * payload of a partial change is passed on to the inner adapter.
 */
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types at and above this value are footers, one per footer index.
     */
    private static final int TYPE_FOOTER_BASE = 200000;

    private final RecyclerView.Adapter mInnerAdapter;
    private final List<BaseFooterHolder> mFooters = new ArrayList<>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    public void addFooterHolder(BaseFooterHolder footer) {
        mFooters.add(footer);
        notifyDataSetChanged();
    }

    private int getInnerCount() {
        return mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= getInnerCount()) {
            return TYPE_FOOTER_BASE + position - getInnerCount();
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_FOOTER_BASE) {
            return mFooters.get(viewType - TYPE_FOOTER_BASE);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (position < getInnerCount()) {
            mInnerAdapter.onBindViewHolder(holder, position, payloads);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < getInnerCount()) {
            mInnerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return getInnerCount() + mFooters.size();
    }
}
