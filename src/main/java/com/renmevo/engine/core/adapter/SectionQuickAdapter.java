/*
 * Splits a SectionEntity list into two kinds of row by its isHeader flag. getDefItemViewType tags
 * header rows with a private view type, onCreateDefViewHolder builds those rows from the
 * section-head layout, onBindViewHolder routes them to convertHead and isFullSpanType widens them.
 * Content rows fall through to the BaseQuickAdapter behaviour at each step. The only state added
 * is the section-head layout id.
 */
package com.renmevo.engine.core.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.renmevo.engine.core.adapter.entity.SectionEntity;

import java.util.List;

/**
 * Adapter for a sectioned list: header entities get the section-head layout and convertHead,
 * the others the item layout and convert. Section heads span the whole width of a grid.
 */
public abstract class SectionQuickAdapter<T extends SectionEntity<?>, K extends VisibilityTarget> extends BaseQuickAdapter<T, K> {

    private static final int SECTION_HEADER_VIEW = 0x10000444;

    private final int mSectionHeadResId;

    public SectionQuickAdapter(@LayoutRes int layoutResId, @LayoutRes int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        mSectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    protected int getDefItemViewType(int position) {
        // Indexes getData() with the position as given, unlike onBindViewHolder, which first
        // removes the header rows.
        return getData().get(position).isHeader ? SECTION_HEADER_VIEW : super.getDefItemViewType(position);
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return viewType == SECTION_HEADER_VIEW ? createHolder(parent, mSectionHeadResId)
                : super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            // Binding positions count the adapter's header rows, so the header count is subtracted
            // to index the data list. For example, with one header row, position 3 binds data item
            // 2.
            convertHead(holder, getData().get(position - getHeaderLayoutCount()));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected boolean isFullSpanType(int viewType) {
        return viewType == SECTION_HEADER_VIEW || super.isFullSpanType(viewType);
    }
}
