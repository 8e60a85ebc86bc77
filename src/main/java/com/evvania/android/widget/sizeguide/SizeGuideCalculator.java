/*
 * Asks for a band and a bust measurement through two BraFitGuideCell spinners and works out a bra
 * size from them. Pressing the results button clears the old labels and checks both cells. It then
 * looks up the pair in SizeUtils' band and bust matrices, shows the bra size and any bralette
 * size, and swaps the results button for a save button. The save button passes the band and cup
 * strings to the SizeGuideInterface listener and shows a confirmation. Any new spinner selection
 * puts the view back in its starting state, so a shown result is never left beside changed
 * choices.
 */
package com.evvania.android.widget.sizeguide;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvania.android.R;
import com.evvania.android.interfaces.SizeGuideInterface;
import com.evvania.android.util.SizeUtils;
import com.evvania.android.widget.ActionButton;

import java.util.ArrayList;
import java.util.HashMap;

public class SizeGuideCalculator extends RelativeLayout implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.band_size_cell) BraFitGuideCell bandSizeCell;
    @BindView(R.id.bust_size_cell) BraFitGuideCell bustSizeCell;
    @BindView(R.id.scroll_view) NestedScrollView scrollView;
    @BindView(R.id.save_sizes_button) ActionButton saveSizesButton;
    @BindView(R.id.show_results_button) ActionButton showResultsButton;
    @BindView(R.id.bra_size_text_view) TextView braSizeTextView;
    @BindView(R.id.bralette_size_text_view) TextView braletteSizeTextView;
    @BindView(R.id.save_confirmation_label) TextView saveConfirmationLabel;

    private SizeGuideInterface listener;

    public SizeGuideCalculator(Context context) {
        this(context, null);
    }

    public SizeGuideCalculator(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Do layout inflation.
        LayoutInflater.from(context).inflate(R.layout.view_size_guide_calculator, this);
        ButterKnife.bind(this);
        setupContent();
    }

    public void setListener(SizeGuideInterface listener) {
        this.listener = listener;
    }

    private void setupContent() {
        setupBandSizes();
        setupBustSizes();
    }

    private void setupBandSizes() {
        ArrayList<String> items = new ArrayList<>();
        items.add(getContext().getString(R.string.select));
        // Band choices run from 27 to 46 inclusive, 20 values, placed after the "no choice" item
        // at index 0.
        for (int i = 27; i <= 46; i ++) {
            items.add(String.valueOf(i));
        }

        bandSizeCell.setTitle(getResources().getString(R.string.band_size_title));
        bandSizeCell.setDescription(getResources().getString(R.string.band_size_description));
        bandSizeCell.setHint(getResources().getString(R.string.band_hint));
        bandSizeCell.setImageUrl("https://www.shop.example/assets/images/sizeguide/band_retina.jpg");
        // Passing this means every change in the cell's spinner is forwarded to onItemSelected
        // here.
        bandSizeCell.setupAdapter(items, this);
    }

    private void setupBustSizes() {
        ArrayList<String> items = new ArrayList<>();
        items.add(getContext().getString(R.string.select));
        // Bust choices run from 31 to 55 inclusive, 25 values, again after the "no choice" item.
        for (int i = 31; i <= 55; i ++) {
            items.add(String.valueOf(i));
        }

        bustSizeCell.setTitle(getContext().getString(R.string.bust_size_title));
        bustSizeCell.setDescription(getResources().getString(R.string.bust_size_description));
        bustSizeCell.setHint(getResources().getString(R.string.bust_hint));
        bustSizeCell.setImageUrl("https://www.shop.example/assets/images/sizeguide/bust_retina.jpg");
        bustSizeCell.setupAdapter(items, this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any change, even back to "no choice", hides an earlier result, its save button and its
        // confirmation.
        clearResults();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }

    @OnClick(R.id.show_results_button)
    public void onShowResultsClick() {
        clearSizeLabels();
        // The size is worked out only when both cells hold a real value. Otherwise the cells show
        // their error state and the view scrolls toward the one that failed.
        if (userSelectedOptions()) {
            calculateUserSize();
        }
    }

    private void calculateUserSize() {
        int userBand = bandSizeCell.getSelectedValue();
        int userBust = bustSizeCell.getSelectedValue();

        // For example, suppose bandMatrix.get(30) holds the single key 32 mapped to {33, 34, 35},
        // and the bust is 34. Then the match is at index 1, size becomes bustMatrix.get(1), and
        // the result is "32" followed by that string.
        SparseArray<SparseArray<Integer[]>> bandMatrix = SizeUtils.getBandChartMatrix();
        SparseArray<String> bustMatrix = SizeUtils.getBustChartMatrix();
        String size = "";

        // get returns null for a band that is not a key, so every band offered in setupBandSizes
        // must be present in this matrix.
        SparseArray<Integer[]> bustArrays = bandMatrix.get(userBand);
        // Only the first key of the inner array is read. It is the band shown in the result, which
        // can differ from the measured band.
        int bandKey = bustArrays.keyAt(0);
        Integer[] bustArray = bustArrays.get(bandKey);

        for (int i = 0; i < bustArray.length; i++) {
            if (bustArray[i] == userBust) {
                // A match whose index has no entry in the bust matrix is skipped, and the search
                // goes on with later indices.
                if (bustMatrix.indexOfKey(i) >= 0) {
                    size = bustMatrix.get(i);
                    break;
                }
            }
        }

        // If no bust matched, size stays empty. The label then says the size could not be
        // calculated, and the results button stays visible.
        if (TextUtils.isEmpty(size)) {
            braSizeTextView.setText(R.string.we_could_not_calculate_your_size);
            displayResultsButton();
        } else {
            // The int key is joined directly to the cup string, so this is the string passed on
            // for the bralette lookup.
            String fullBraSize = bandKey + size;
            braSizeTextView.setText(getContext().getString(R.string.your_bra_size_is, fullBraSize));
            displayBraletteSize(fullBraSize);

            // Show "Save your sizes" button.
            displaySaveSizesButton(String.valueOf(bandKey), size);
        }
        // Runs in both branches, scrolling to the result label's bottom edge minus a medium
        // margin.
        scrollView.smoothScrollTo(0, braSizeTextView.getBottom() - getResources().getDimensionPixelSize(R.dimen.margin_m));
    }

    private void clearResults() {
        displayResultsButton();
        clearSizeLabels();
    }

    private void clearSizeLabels() {
        braSizeTextView.setText("");
        braletteSizeTextView.setText("");
    }

    private void displayResultsButton() {
        showResultsButton.setVisibility(VISIBLE);
        saveSizesButton.setVisibility(GONE);
        saveConfirmationLabel.setVisibility(GONE);
    }

    /**
     * The click lambda captures the strings from this calculation. Each call replaces the
     * listener, so saving always sends the most recent result.
     */
    private void displaySaveSizesButton(String braSize, String cupSize) {
        showResultsButton.setVisibility(INVISIBLE);
        saveSizesButton.setVisibility(VISIBLE);
        saveSizesButton.setOnClickListener(v -> {
            // With no listener set, tapping save does nothing and no confirmation appears.
            if (listener == null) return;

            HashMap<String, Object> result = new HashMap<>();
            result.put("bra_size", braSize);
            result.put("cup_size", cupSize);

            listener.onSaveCustomerSizes(result);
            displaySaveConfirmationLabel();
        });
    }

    private void displaySaveConfirmationLabel() {
        saveConfirmationLabel.setVisibility(VISIBLE);
        showResultsButton.setVisibility(INVISIBLE);
        saveSizesButton.setVisibility(GONE);
    }

    /**
     * The bralette label stays empty when SizeUtils returns no bralette size for this bra size.
     */
    private void displayBraletteSize(String braSize) {
        String braletteSize = SizeUtils.getBraletteSize(getContext(), braSize);
        if (!TextUtils.isEmpty(braletteSize)) {
            braletteSizeTextView.setText(getContext().getString(R.string.your_bralette_size_is, braletteSize));
        }
    }

    /**
     * Both cells are always checked, with no short-circuit, so both can show their error state at
     * once. If both fail, the scroll to the bust cell is issued last.
     */
    public boolean userSelectedOptions() {
        boolean userSelectedOptions = true;

        if (!bandSizeCell.hasSelectedValue()) {
            userSelectedOptions = false;
            scrollView.smoothScrollTo(0, bandSizeCell.getBottom() - getResources().getDimensionPixelSize(R.dimen.margin_m));
        }

        if (!bustSizeCell.hasSelectedValue()) {
            userSelectedOptions = false;
            scrollView.smoothScrollTo(0, bustSizeCell.getBottom() - getResources().getDimensionPixelSize(R.dimen.margin_m));
        }

        return userSelectedOptions;
    }

}
