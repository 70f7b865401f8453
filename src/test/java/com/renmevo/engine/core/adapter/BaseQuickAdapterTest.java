/*
 * Robolectric tests of BaseQuickAdapter, driven through SquareListPicAdapter and an anonymous
 * subclass. The first checks the order of row types and how loadMoreEnd(true) and an empty view
 * change the count. The second steps the load-more row through loading, fail, retry, complete and
 * end by binding the same holder again and again, counting listener calls. The third checks that a
 * child click on a list with a header reports the data position.
 */
package com.renmevo.engine.core.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.business.square.adapter.SquareListPicAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The paged lists' rows (header, data, footer, load-more), the load-more states, child clicks. */
@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void headerDataFooterThenLoadMoreRow() {
        // Data rows of this adapter report view type 0, as the expected array shows.
        SquareListPicAdapter adapter = new SquareListPicAdapter(0, new ArrayList<>(Arrays.asList("a", "b", "c")));
        adapter.setOnLoadMoreListener(() -> { });
        adapter.addHeaderView(new View(context));
        adapter.addFooterView(new View(context));
        int[] types = new int[adapter.getItemCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = adapter.getItemViewType(i);
        }
        // One header, three data rows, one footer, then the load-more row: six rows.
        assertArrayEquals(new int[]{BaseQuickAdapter.HEADER_VIEW, 0, 0, 0, BaseQuickAdapter.FOOTER_VIEW,
                BaseQuickAdapter.LOADING_VIEW}, types);
        adapter.loadMoreEnd(true);
        // loadMoreEnd(true) removes the load-more row, leaving 5.
        assertEquals(5, adapter.getItemCount());
        adapter.setNewData(null);
        adapter.setEmptyView(new View(context));
        // With no data and an empty view set, the empty view is the only row counted.
        assertEquals(1, adapter.getItemCount());
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, adapter.getItemViewType(0));
    }

    @Test
    public void loadMoreRowAsksOncePerPageUntilTheEnd() {
        // One-element array so the lambda can change the counter.
        int[] requests = {0};
        SquareListPicAdapter adapter = new SquareListPicAdapter(0, new ArrayList<>(Arrays.asList("a", "b")));
        adapter.setOnLoadMoreListener(() -> requests[0]++);
        adapter.setLoadMoreEndText("end");
        // Holder made directly for the load-more type and bound at position 2, right after the two
        // data rows.
        VisibilityTarget row = adapter.createViewHolder(new FrameLayout(context), BaseQuickAdapter.LOADING_VIEW);
        adapter.bindViewHolder(row, 2);
        adapter.bindViewHolder(row, 2);
        // The second bind while a page is still loading does not ask again.
        assertEquals(1, requests[0]);
        assertTrue(adapter.isLoading());
        assertEquals(View.VISIBLE, row.getView(R.id.load_more_loading).getVisibility());

        adapter.loadMoreFail();
        adapter.bindViewHolder(row, 2);
        assertFalse(adapter.isLoading());
        assertEquals(View.VISIBLE, row.getView(R.id.load_more_fail).getVisibility());
        // Attaching the row to an activity lets the tap reach it; the tap on the fail view leads
        // to the next bind asking again.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(row.itemView);
        AppTests.tap(row.itemView);
        adapter.bindViewHolder(row, 2);
        assertEquals(2, requests[0]);

        adapter.loadMoreComplete();
        adapter.bindViewHolder(row, 2);
        // After loadMoreComplete the next bind starts a new request.
        assertEquals(3, requests[0]);

        adapter.loadMoreEnd();
        adapter.bindViewHolder(row, 2);
        TextView end = row.getView(R.id.load_more_end);
        assertEquals(3, requests[0]);
        assertEquals(View.VISIBLE, end.getVisibility());
        assertEquals(View.GONE, row.getView(R.id.load_more_loading).getVisibility());
        assertEquals("end", end.getText().toString());
        // After loadMoreEnd without an argument, no further requests are made, the end view shows
        // the custom text and the row stays: 2 data rows + 1 = 3.
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void childClickGivesTheDataPositionBelowTheHeader() {
        BaseQuickAdapter<String, VisibilityTarget> adapter = new BaseQuickAdapter<String, VisibilityTarget>(
                android.R.layout.simple_list_item_2, new ArrayList<>(Arrays.asList("a", "b", "c"))) {
            @Override
            protected void convert(VisibilityTarget helper, String item) {
                // text1 shows the item; text2 is registered as a clickable child.
                helper.setText(android.R.id.text1, item).addOnClickListener(android.R.id.text2);
            }
        };
        // The header moves each data row down one adapter position.
        adapter.addHeaderView(new View(context));
        int[] clicked = {-1};
        adapter.setOnItemChildClickListener((a, view, position) -> clicked[0] = position);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(list);
        // Adapter position 3 is the third data item, "c", once layout has created it.
        AppTests.waitFor(() -> list.findViewHolderForAdapterPosition(3) != null);
        AppTests.tap(list.findViewHolderForAdapterPosition(3).itemView.findViewById(android.R.id.text2));
        // 3 minus the one header gives data position 2.
        assertEquals(2, clicked[0]);
    }
}
