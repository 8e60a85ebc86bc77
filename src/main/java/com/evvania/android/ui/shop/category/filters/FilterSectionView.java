/*
 * Header row for one filter, showing its name, an arrow icon and a chip with the active value if
 * there is one. Tapping the row flips an expanded flag, rotates the icon and reports the new state
 * along with the filter code kept as the view's tag. Tapping the chip's close reports a reset for
 * that code and hides the chip. collapse resets only local state and the icon, without telling the
 * listener.
 */
package com.evvania.android.ui.shop.category.filters;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.FilterModel;
import com.evvania.android.interfaces.ChipClickListener;
import com.evvania.android.util.LayerEnablingAnimatorListener;
import com.evvania.android.widget.ChipView;
import com.evvania.android.widget.ForegroundLayout;

public class FilterSectionView extends ForegroundLayout implements View.OnClickListener, ChipClickListener {
    @BindView(R.id.titleTextView) TextView titleTextView;
    @BindView(R.id.iconImageView) ImageView iconImageView;
    @BindView(R.id.activeFilterChipView) ChipView activeFilterChipView;

    /**
     * Local state that starts collapsed; setFilter does not reset it.
     */
    private boolean isExpanded = false;
    private FilterSectionInterface listener;

    public FilterSectionView(Context context) {
        this(context, null);
    }

    public FilterSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_filter_section, this);
        ButterKnife.bind(this);

        setOnClickListener(this);
        activeFilterChipView.setListener(this);
        // LayoutTransition animates layout changes in this view, such as the chip appearing or
        // disappearing.
        setLayoutTransition(new LayoutTransition());
    }

    public void setListener(FilterSectionInterface listener) {
        this.listener = listener;
    }

    public void setFilter(FilterModel filter) {
        // The tag keeps the filter code for the callbacks, which cast it to String; setFilter and
        // setListener must both run before any click.
        setTag(filter.code);
        titleTextView.setText(filter.name);
        // A null active value hides the chip; otherwise the chip shows its label.
        setupActiveFilterChipView(filter.getActiveFilter());
    }

    private void setupActiveFilterChipView(FilterModel.FilterValue filterValue) {
        if (filterValue == null) {
            activeFilterChipView.setVisibility(GONE);
        } else {
            activeFilterChipView.setVisibility(VISIBLE);
            activeFilterChipView.setLabel(filterValue.label);
        }
    }

    @Override
    public void onClick(View view) {
        onToggleExpanded();
    }

    @Override
    public void onCloseClick() {
        // The listener is told first, then the chip is hidden at once without waiting for new
        // filter data.
        listener.onFilterReset((String) getTag());
        activeFilterChipView.setVisibility(GONE);
    }

    private void onToggleExpanded() {
        // The flag flips before the icon update and the callback, so both see the new state.
        isExpanded = !isExpanded;
        updateIcon(isExpanded);
        listener.onToggleExpanded(isExpanded, (String) getTag());
    }

    private void updateIcon(boolean isExpanded) {
        // Rotation is absolute: 180 degrees when expanded and 0 when collapsed, over 200 ms, so
        // repeated calls with the same state do not turn the icon further.
        final int rotation = isExpanded ? 180 : 0;
        iconImageView.animate()
                .rotation(rotation)
                .setDuration(200)
                .setListener(new LayerEnablingAnimatorListener(iconImageView))
                .setInterpolator(new AccelerateInterpolator())
                .start();
    }

    public void collapse() {
        // No listener call here, so a caller that collapses a section must update its own state.
        isExpanded = false;
        updateIcon(isExpanded);
    }

    public interface FilterSectionInterface {
        void onToggleExpanded(boolean isExpanded, String tag);
        void onFilterReset(String tag);
    }
}
