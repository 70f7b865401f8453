/*
 * Builds a three-tag layout limited to two selections by the max_select attribute, with tag 2
 * preselected. It then taps tags and checks each selection set the listener hears, plus the final
 * selection. The expected sequence shows that a refused tap reports nothing. A tap on a selected
 * tag removes it and frees a place for another.
 */
package com.yy.leopard.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.yy.leopard.AppTests;
import com.yy.leopard.R;
import com.yy.leopard.widget.flowlayout.FlowLayout;
import com.yy.leopard.widget.flowlayout.TagAdapter;
import com.yy.leopard.widget.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/** Tag screens: the loaded choice shows selected, a tap toggles a tag, at most max_select are chosen. */
@RunWith(RobolectricTestRunner.class)
public class TagFlowLayoutTest {

    @Test
    public void tapsSelectUpToTheLimitAndDeselect() {
        TagFlowLayout layout = new TagFlowLayout(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.max_select, "2").build());
        // Each heard entry must be a separate set: the three differing values asserted below would
        // fail if the layout handed out one set it kept changing.
        final List<Set<Integer>> heard = new ArrayList<>();
        layout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                heard.add(selectPosSet);
            }
        });
        TagAdapter<String> adapter = new TagAdapter<String>(Arrays.asList("a", "b", "c")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(parent.getContext());
                tv.setText(s);
                return tv;
            }
        };
        // The preselection is set before setAdapter and is not reported by itself; it appears
        // first inside the set heard after tapping tag 0.
        adapter.setSelectedList(Collections.singleton(2));
        layout.setAdapter(adapter);
        // The layout is made the content of a set-up activity so the tags are attached to a window
        // before they are tapped.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(layout);

        AppTests.tap(layout.getChildAt(0));
        AppTests.tap(layout.getChildAt(1)); // a third tag is refused
        // Tapping the preselected tag 2 deselects it, leaving {0}.
        AppTests.tap(layout.getChildAt(2));
        // With only one tag selected the limit of two allows tag 1 now, giving {0, 1}.
        AppTests.tap(layout.getChildAt(1));

        assertEquals("[[0, 2], [0], [0, 1]]", heard.toString());
        assertEquals("[0, 1]", layout.getSelectedList().toString());
    }
}
