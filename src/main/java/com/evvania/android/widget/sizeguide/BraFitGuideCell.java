/*
 * Inflates a cell made of an image, a title, a description, a hint and a spinner, and reaches the
 * spinner only through SpinnerHelper. A caller fills in the texts, loads the image through Glide,
 * then calls setupAdapter. The cell becomes the spinner's selection listener and passes each
 * selection on to the caller's listener. Item 0 counts as "no choice". When item 0 is selected,
 * hasSelectedValue gives the spinner an error background, a shake animation and an error flag on
 * the adapter. Choosing any later item clears that error state again.
 */
package com.evvania.android.widget.sizeguide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.adapter.SizeGuideSpinnerAdapter;
import com.evvania.android.util.SpinnerHelper;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BraFitGuideCell extends PercentRelativeLayout implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.image_view) ImageView imageView;
    @BindView(R.id.title_text_view) TextView titleTextView;
    @BindView(R.id.description_text_view) TextView descriptionTextView;
    @BindView(R.id.hint_text_view) TextView hintTextView;

    SpinnerHelper spinner;

    private SizeGuideSpinnerAdapter adapter;
    private Animation errorShakeAnimation;
    private OnItemSelectedListener listener;

    public BraFitGuideCell(Context context) {
        this(context, null);
    }

    public BraFitGuideCell(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Do layout inflation.
        LayoutInflater.from(context).inflate(R.layout.view_bra_fit_guide_cell, this);
        // Binding must come after inflation so that the @BindView fields can find the inflated
        // children.
        ButterKnife.bind(this);
        spinner = new SpinnerHelper(findViewById(R.id.spinner));

        errorShakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
    }

    public void setImageUrl(String imageUrl) {
        Glide.with(getContext()).load(imageUrl).into(imageView);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setHint(String hint) {
        hintTextView.setText(hint);
    }

    public void setDescription(String description) {
        descriptionTextView.setText(description);
    }

    /**
     * Call this before getSelectedValue or hasSelectedValue, because both use the adapter created
     * here. Calling it again replaces both the adapter and the listener that selections are passed
     * to.
     */
    public void setupAdapter(ArrayList<String> items, OnItemSelectedListener listener) {
        this.listener = listener;

        adapter = new SizeGuideSpinnerAdapter(items);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The caller hears about every position, including the "no choice" item at 0.
        if (listener != null) {
            listener.onItemSelected(parent, view, position, id);
        }

        // Position 0 is a hint, meaning that the user made no selection.
        if (position > 0) {
            // Undoes the error background and error flag that hasSelectedValue sets.
            parent.setBackgroundResource(R.drawable.spinner_bg);
            adapter.setHasErrors(false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }

    /**
     * Expects the selected item's text to be an integer. Callers should check hasSelectedValue
     * first, as SizeGuideCalculator does.
     */
    public int getSelectedValue() {
        return Integer.parseInt(adapter.getItem(spinner.getSelectedItemPosition()));
    }

    /**
     * Changes the view as well as reporting: when nothing is chosen, it marks the spinner as in
     * error. The mark stays until onItemSelected sees a position above 0.
     */
    public boolean hasSelectedValue() {
        boolean hasSelectedValue = true;

        // Position 0 is a hint, meaning that the user made no selection.
        if (spinner.getSelectedItemPosition() == 0) {
            spinner.getSpinner().setBackgroundResource(R.drawable.spinner_bg_error);
            spinner.getSpinner().startAnimation(errorShakeAnimation);
            adapter.setHasErrors(true);
            hasSelectedValue = false;
        }

        return hasSelectedValue;
    }

}
