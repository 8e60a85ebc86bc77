// Stand-in for Groupie's com.xwray.groupie.Item: one adapter row, a group of size 1, that knows its
// layout, id, span size and how to bind a view holder.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Item<VH extends GroupieViewHolder> implements Group {
    // Ids for items that do not choose one: unique, and negative so they never meet a chosen id.
    private static final AtomicLong ID_COUNTER = new AtomicLong(0);

    private final long id;
    private final Map<String, Object> extras = new HashMap<>();

    public Item() {
        this(ID_COUNTER.decrementAndGet());
    }

    protected Item(long id) {
        this.id = id;
    }

    @LayoutRes
    public abstract int getLayout();

    public abstract void bind(@NonNull VH viewHolder, int position);

    public void bind(@NonNull VH viewHolder, int position, @NonNull List<Object> payloads) {
        bind(viewHolder, position);
    }

    /** Called by the adapter: attaches this item to the holder, then binds. */
    @SuppressWarnings("unchecked")
    void bindHolder(@NonNull GroupieViewHolder viewHolder, int position, @NonNull List<Object> payloads) {
        viewHolder.bind(this);
        bind((VH) viewHolder, position, payloads);
    }

    /** Called when the holder is recycled; subclasses free what they hold and call super. */
    public void unbind(@NonNull VH viewHolder) {
        viewHolder.unbind();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VH createViewHolder(@NonNull View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }

    public long getId() {
        return id;
    }

    /** Items with equal view types share view holders; by default the layout tells them apart. */
    public int getViewType() {
        return getLayout();
    }

    /** Columns this item takes in a grid of spanCount columns; the full width by default. */
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    @NonNull
    public Map<String, Object> getExtras() {
        return extras;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        if (position != 0) {
            throw new IndexOutOfBoundsException("Wanted item at position " + position + " but an Item is a Group of size 1");
        }
        return this;
    }

    @Override
    public int getPosition(@NonNull Item item) {
        return this == item ? 0 : -1;
    }

    // An item's rows change only through its parents' updates, so it keeps no observer.
    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
    }
}
