/*
 * Horizontal picker for an optional extra-panty product option. setOption fills an adapter with
 * the option's values sorted by size, attaches it to the list, tells the listener the option was
 * revealed, and schedules a delayed pass that lines the list up with the title. The adapter owns
 * the selection; this view only reads it back, both for the ProductOptionViewInterface queries and
 * when an item click is reported to the listener. setListener must be called before setOption for
 * onOptionRevealed to fire, and prefillSize does nothing until an option has been set.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.adapter.ExtraPantiesAdapter;
import com.evvania.android.data.catalog.product.ProductOption;
import com.evvania.android.interfaces.ProductOptionListener;
import com.evvania.android.interfaces.ProductOptionViewInterface;
import com.evvania.android.interfaces.RecyclerClickListener;
import com.evvania.android.util.PantyUtils;
import com.evvania.android.widget.recyclerview.ExtraPantyItemDecoration;

import java.util.ArrayList;

/**
 * Extra panty product option view
 */
public class ExtraOptionView extends LinearLayout implements ProductOptionViewInterface, RecyclerClickListener {
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    @BindView(R.id.title_container) View titleContainer;
    /**
     * Kept as a field so the pending callback can be removed in {@link #onDetachedFromWindow()}.
     */
    private Runnable runnable = new Runnable() {
        // Uses the title's left offset as both side paddings, then scrolls left by a full list
        // width to pull the list back toward its first item after the padding change.
        @Override public void run() {
            int padding = titleContainer.getLeft();
            recyclerView.setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
            recyclerView.scrollBy(-1 * recyclerView.getWidth(), 0);
        }
    };
    private ProductOption option;
    @Nullable private ProductOptionListener listener;
    private ExtraPantiesAdapter adapter;

    public ExtraOptionView(Context context) {
        this(context, null);
    }

    public ExtraOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_extra_option, this);
        ButterKnife.bind(this);

        adapter = new ExtraPantiesAdapter();
        adapter.setRecyclerClickListener(this);
    }

    @Override public boolean hasValueSelected() {
        // Delegates to the adapter, which holds the selection.
        return adapter.getSelectedValue() != null;
    }

    @Override public ProductOption getOption() {
        return option;
    }

    @Override public ProductOption.OptionValue getSelectedOptionValue() {
        return adapter.getSelectedValue();
    }

    @Override public void displayError() {

    }

    public void setListener(@Nullable ProductOptionListener listener) {
        this.listener = listener;
    }

    @Override public boolean isMandatory() {
        return false;
    }

    public void setOption(String color, ProductOption option) {
        this.option = option;
        adapter.setItems(PantyUtils.getOptionValuesSortedBySize(option.getOptionValues()));

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.addItemDecoration(new ExtraPantyItemDecoration(getResources().getDimensionPixelSize(R.dimen.margin_m)));
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(adapter);

        // The listener is read only at this moment, so one set after setOption misses the reveal.
        if (listener != null) {
            listener.onOptionRevealed(option, adapter.getItems());
        }

        setLeftPaddingForOptionsContainer();
    }

    // Aligns the options list with the title once the layout has been done
    private void setLeftPaddingForOptionsContainer() {
        // Posted on the list with a fixed 300 ms delay, so the same runnable can be removed again
        // on detach.
        recyclerView.postDelayed(runnable, 300);
    }

    @Override public void prefillSize(String size) {
        if (option == null) return;
        // Starts again from the option's full value list, so each call filters the complete set
        // rather than the result of an earlier call.
        ArrayList<ProductOption.OptionValue> values = PantyUtils.getOptionValuesSortedBySize(option.getOptionValues());
        adapter.setItems(PantyUtils.getOptionValuesFilteredBySize(values, size));
    }

    @Override public void onItemClicked(View view, int position) {
        if (listener == null) return;

        // The clicked position is ignored; the value comes from the adapter's current selection.
        listener.onOptionSelected(option, getSelectedOptionValue());
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a still-pending alignment pass so it does not run against a detached view.
        recyclerView.removeCallbacks(runnable);
    }
}
