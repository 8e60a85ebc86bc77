package com.xwray.groupie;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GroupAdapterTest {
    static class Row extends Item<GroupieViewHolder> {
        Row(long id) { super(id); }
        @Override public int getLayout() { return 1; }
        @Override public void bind(@NonNull GroupieViewHolder viewHolder, int position) { }
    }

    static class Header extends Row implements ExpandableItem {
        Header(long id) { super(id); }
        @Override public void setExpandableGroup(@NonNull ExpandableGroup group) { }
    }

    // Replays the adapter's notifications on a copy of its rows (inserted rows as null); the copy
    // must keep up.
    private final List<Long> replayed = new ArrayList<>();
    private final GroupAdapter<GroupieViewHolder> adapter = new GroupAdapter<>();

    private void assertRows(Long... ids) {
        List<Long> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) rows.add(adapter.getItem(i).getId());
        assertEquals(Arrays.asList(ids), rows);
        assertEquals(rows.size(), replayed.size());
        for (int i = 0; i < rows.size(); i++) {
            // Inserted rows (null) take whatever is there; kept rows must not have shifted.
            if (replayed.get(i) != null) assertEquals(rows.get(i), replayed.get(i));
            replayed.set(i, rows.get(i));
        }
    }

    @Test
    public void nestedUpdatesAndToggleKeepRowsAndNotificationsInStep() {
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) {
                for (int i = 0; i < count; i++) replayed.add(start, null);
            }
            @Override public void onItemRangeRemoved(int start, int count) {
                for (int i = 0; i < count; i++) replayed.remove(start);
            }
            @Override public void onItemRangeMoved(int from, int to, int count) {
                replayed.add(to, replayed.remove(from));
            }
        });
        Section top = new Section();
        Section bottom = new Section(new Row(9));
        adapter.add(top);
        adapter.add(bottom);
        top.setHeader(new Row(1));
        top.update(Arrays.asList(new Row(2), new Row(3)));
        ExpandableGroup group = new ExpandableGroup(new Header(5));
        group.add(new Row(6));
        group.add(new Row(7));
        top.setFooter(group);
        assertRows(1L, 2L, 3L, 5L, 9L);

        group.onToggleExpanded();
        assertRows(1L, 2L, 3L, 5L, 6L, 7L, 9L);
        assertEquals(5, adapter.getAdapterPosition(group.getItem(2)));
        assertEquals(6, adapter.getAdapterPosition(bottom));

        top.update(Arrays.asList(new Row(3), new Row(4)));
        assertRows(1L, 3L, 4L, 5L, 6L, 7L, 9L);

        group.onToggleExpanded();
        bottom.clear();
        assertRows(1L, 3L, 4L, 5L);
    }
}
