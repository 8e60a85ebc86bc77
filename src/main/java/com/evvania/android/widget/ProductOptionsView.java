/*
 * Builds a form of product option pickers. It holds one ProductOptionView per required option in a
 * container, plus a shared extra-option view for the first option flagged as an extra item.
 * Callers pass options to setOptions, then read the picks with getSelectedOptions or validate them
 * with hasMandatoryOptionsSelected. preselectSizes prefills the container's spinners from a
 * type-to-size map. A selection in a panty-type option copies its size into the extra-option view.
 * The listener from setProductOptionListener goes to the extra view directly, and each required
 * spinner reads it at selection time.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.catalog.product.ProductOption;
import com.evvania.android.interfaces.ProductOptionListener;
import com.evvania.android.interfaces.ProductOptionViewInterface;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductOptionsView extends LinearLayout {

  /**
   * Filled by ButterKnife.bind in the constructor; holds only views added by addMandatoryOption.
   */
  LinearLayout optionsContainer;
  ExtraOptionView extraOptionView;

  private ProductOptionListener productOptionListener;

  public ProductOptionsView(Context context) {
    this(context, null);
  }

  public ProductOptionsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Paint drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Inflating into this view has to come before bind, because bind looks the ids up among these
    // children.
    LayoutInflater.from(context).inflate(R.layout.view_product_options, this);
    ButterKnife.bind(this);
  }

  public void setProductOptionListener(ProductOptionListener listener) {
    productOptionListener = listener;
    // Depends on extraOptionView being bound, so this only works after construction.
    extraOptionView.setListener(listener);
  }

  public void setOptions(final ArrayList<ProductOption> options) {
    // Old spinners are removed so that repeated calls do not stack. The extra-option view is not
    // reset here, so if the new list has no extra item it keeps its earlier option and visibility.
    optionsContainer.removeAllViews();
    for (final ProductOption option : options) {
      // Only required options get their own spinner; an optional option appears only if it is the
      // extra item.
      if (option.is_required) addMandatoryOption(option);
    }

    // The first extra item wins; any later ones in the list are ignored.
    final ProductOption extraOption = getExtraOption(options);
    if (extraOption != null) {
      addExtraOption(extraOption);
    }
    setVisibility(VISIBLE);
  }

  private ProductOption getExtraOption(ArrayList<ProductOption> options) {
    for (final ProductOption o : options) {
      if (o.isExtraItem()) {
        return o;
      }
    }
    return null;
  }

  private void addMandatoryOption(final ProductOption option) {
    // The theme wrapper makes the new spinner pick up this style.
    final Context context = new ContextThemeWrapper(getContext(), R.style.EvvaNia_Burgundy);
    final ProductOptionView productOptionView = new ProductOptionView(context);
    // The empty name makes the spinner use option.label.
    productOptionView.setOption("", option);

    productOptionView.setListener(new ProductOptionListener() {
      @Override public void onOptionSelected(ProductOption option, ProductOption.OptionValue value) {
        // The outer listener is read when the selection happens, so a listener set after
        // setOptions still receives it.
        if (productOptionListener != null) productOptionListener.onOptionSelected(option, value);
        // For a panty-type option, the picked value's size is passed on so the extra item
        // preselects the matching size if it is in stock.
        if (option.isPantyType()) {
          extraOptionView.prefillSize(value.getSize());
        }
      }

      @Override public void onOptionRevealed(ProductOption option, ArrayList<ProductOption.OptionValue> optionValues) {
        // no-op
      }
    });

    addOptionToContainer(productOptionView);
  }

  private void addExtraOption(final ProductOption option) {
    extraOptionView.setOption("", option);
    extraOptionView.setVisibility(VISIBLE);
  }

  private void addOptionToContainer(View productOptionView) {
    // Full width, with a top margin of margin_m between the stacked spinners.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.topMargin = getResources().getDimensionPixelSize(R.dimen.margin_m);
    optionsContainer.addView(productOptionView, params);
  }

  /**
   * Walks the spinners in container order, then the extra view. The picked code is written into
   * each option object itself, so the returned list holds those same objects, now carrying
   * selectedOptionCode. The cast relies on every child implementing ProductOptionViewInterface,
   * which holds for the children added here.
   */
  public ArrayList<ProductOption> getSelectedOptions() {
    final ArrayList<ProductOption> selectedOptions = new ArrayList<>();

    for (int i = 0; i < optionsContainer.getChildCount(); i++) {
      final ProductOptionViewInterface oView = (ProductOptionViewInterface) optionsContainer.getChildAt(i);
      if (oView.hasValueSelected()) {
        oView.getOption().selectedOptionCode = oView.getSelectedOptionValue().code;
        selectedOptions.add(oView.getOption());
      }
    }
    if (extraOptionView.hasValueSelected()) {
      extraOptionView.getOption().selectedOptionCode = extraOptionView.getSelectedOptionValue().code;
      selectedOptions.add(extraOptionView.getOption());
    }
    return selectedOptions;
  }

  /**
   * Only spinners whose option type is a key in the map are prefilled; the extra-option view is
   * not touched here.
   */
  public void preselectSizes(HashMap<String, String> sizeMap) {
    for (int i = 0; i < optionsContainer.getChildCount(); i++) {
      final ProductOptionViewInterface oView = (ProductOptionViewInterface) optionsContainer.getChildAt(i);
      final ProductOption option = oView.getOption();
      if (sizeMap.containsKey(option.type)) {
        oView.prefillSize(sizeMap.get(option.type));
      }
    }
  }

  /**
   * Returns true when no mandatory spinner exists, for example after setOptions with only optional
   * options.
   */
  public boolean hasMandatoryOptionsSelected() {
    boolean allMandatoryOptionsHaveValues = true;
    for (int i = 0; i < optionsContainer.getChildCount(); i++) {
      final ProductOptionViewInterface oView = (ProductOptionViewInterface) optionsContainer.getChildAt(i);
      if (!oView.isMandatory()) continue;

      // every mandatory option is checked so that each missing one shows its error
      if (!mandatoryOptionIsSelected(oView)) {
        allMandatoryOptionsHaveValues = false;
      }
    }
    return allMandatoryOptionsHaveValues;
  }

  /**
   * Shows the error on the spinner as a side effect before returning the result.
   */
  private boolean mandatoryOptionIsSelected(ProductOptionViewInterface oView) {
    boolean hasValueSelected = oView.hasValueSelected();
    if (!hasValueSelected) {
      oView.displayError();
    }
    return hasValueSelected;
  }
}
