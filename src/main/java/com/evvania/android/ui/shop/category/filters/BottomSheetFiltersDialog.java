/*
 * Wraps BottomSheetFilterView in a material bottom-sheet dialog that opens fully expanded. The
 * constructor is private, so display() is the way to obtain one: it builds the dialog, sets the
 * FiltersDialogInterface listener and shows it, and callers then push data with configure().
 * Filter changes from the view go straight to onApplyFilters, and the view's dismiss request
 * closes the dialog.
 */
package com.evvania.android.ui.shop.category.filters;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class BottomSheetFiltersDialog extends BottomSheetDialog
{
    public interface FiltersDialogInterface {
        void onApplyFilters(HashMap<String, ArrayList<String>> selectedFilters);
    }

    private FiltersDialogInterface listener;
    private BottomSheetFilterView filterView;

    /**
     * The listener is set before show(), so it is in place before any view callback can fire.
     */
    public static BottomSheetFiltersDialog display(Context context, FiltersDialogInterface listener) {
        BottomSheetFiltersDialog dialog = new BottomSheetFiltersDialog(context);
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    private BottomSheetFiltersDialog(final Context context)
    {
        super(context);
        filterView = new BottomSheetFilterView(context);
        filterView.setListener(new BottomSheetFilterView.FilterViewInterface() {
            @Override public void onFiltersRefined(HashMap<String, ArrayList<String>> selectedFilters)
            {
                // The dialog's listener field is read at call time, so the listener assigned after
                // construction is the one that receives the call.
                listener.onApplyFilters(selectedFilters);
            }

            @Override public void onDismiss()
            {
                dismiss();
            }
        });
        setContentView(filterView);
    }

    @Override protected void onStart()
    {
        super.onStart();
        // The behavior belongs to the sheet container that setContentView placed the view in, so
        // it is looked up on the parent. With collapsed skipped, dragging down hides the sheet
        // instead of stopping at a peek height.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((ViewGroup) filterView.getParent());
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void configure(DisplayableCategoryFilters displayableCategoryFilters)
    {
        filterView.configure(displayableCategoryFilters);
    }

    private void setListener(FiltersDialogInterface listener)
    {
        this.listener = listener;
    }
}
