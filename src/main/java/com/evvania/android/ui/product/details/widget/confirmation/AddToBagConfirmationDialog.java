/*
 * Shows a full-screen confirmation dialog after a product is added to the bag, with the product
 * thumbnail, name, selected option values, the cart quantity badge and a free-shipping incentive.
 * The static show() first dismisses any visible instance found by tag, then packs the product id,
 * name and options into the fragment arguments. onCreate reads those arguments back, onCreateView
 * binds the views through ButterKnife and fills them, and onDestroyView releases the bindings.
 * Tapping the background dismisses the dialog, "keep shopping" also finishes the host activity,
 * and "view bag" routes to the cart screen.
 */
package com.evvania.android.ui.product.details.widget.confirmation;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.data.DisplayableShippingIncentive;
import com.evvania.android.data.catalog.product.ProductOption;
import com.evvania.android.deeplink.AccessValidator;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.deeplink.ScreenRouter;
import com.evvania.android.managers.cart.CartManager;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.managers.CheckoutManager;
import com.evvania.android.util.FirebaseProvider;
import com.evvania.android.util.ImageUtils;
import com.evvania.android.widget.ActionButton;
import com.evvania.android.widget.CartMenuItem;
import com.evvania.android.widget.FreeShippingIncentiveWidget;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AddToBagConfirmationDialog extends DialogFragment implements View.OnClickListener {
    ImageView imageView;
    View bgView;
    TextView nameTextView;
    TextView optionsTextView;
    ActionButton viewBagButton;
    ActionButton keepShoppingButton;
    View addToBagContainer;
    CartMenuItem cartMenuItem;
    FreeShippingIncentiveWidget freeShippingIncentiveWidget;
    private Unbinder unbinder;
    private String productId, productName;
    private ArrayList<ProductOption> selectedOptions;
    private int thumbWidth, thumbHeight;

    /**
     * Dismissing first keeps at most one visible dialog under the "addToBagConfirmation" tag.
     * commitAllowingStateLoss lets this run even after the activity has saved its state, but then
     * the added dialog is not restored if the activity is recreated.
     */
    public static void show(AppCompatActivity activity, String productId, String name, ArrayList<ProductOption> selectedOptions) {
        removeDialog(activity);

        AddToBagConfirmationDialog confirmationDialog = new AddToBagConfirmationDialog();

        Bundle args = new Bundle();
        args.putString("productId", productId);
        args.putString("productName", name);
        args.putParcelableArrayList("selectedOptions", selectedOptions);

        confirmationDialog.setArguments(args);
        confirmationDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.add(confirmationDialog, "addToBagConfirmation");
        ft.commitAllowingStateLoss();
    }

    /**
     * Dismisses only when a fragment with the tag exists, still has a dialog, is showing and is
     * resumed. An IllegalArgumentException from dismiss is caught and ignored, so callers such as
     * show() carry on either way.
     */
    public static void removeDialog(AppCompatActivity activity) {
        DialogFragment dialogFragment = (DialogFragment)activity.getSupportFragmentManager().findFragmentByTag("addToBagConfirmation");
        if (dialogFragment != null && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing() && dialogFragment.isResumed()) {
            try {
                dialogFragment.dismiss();
            } catch (IllegalArgumentException e) {
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        productId = getArguments().getString("productId");
        productName = getArguments().getString("productName");
        selectedOptions = getArguments().getParcelableArrayList("selectedOptions");
        // The integer resources are doubled and truncated to whole pixels before being passed to
        // Glide's override, so a width resource of 60 gives 120.
        thumbWidth = (int)(getResources().getInteger(R.integer.thumb_image_width) * 2.f);
        thumbHeight = (int)(getResources().getInteger(R.integer.thumb_image_height) * 2.f);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstance) {
        Dialog dialog = super.onCreateDialog(savedInstance);
        // Asks the window for no title bar, on top of the STYLE_NO_TITLE set in show().
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window only exists once the dialog is started, so sizing happens here. It fills
            // the screen with a transparent background, which lets the layout supply its own
            // backdrop and lets the root click listener catch taps outside the content.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_add_to_bag_confirmation, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Tints the cart icon white.
        cartMenuItem.setColorFilter(getResources().getColor(android.R.color.white));
        viewBagButton.setOnClickListener(this);
        keepShoppingButton.setOnClickListener(this);
        // The product fields used here were set in onCreate, which the fragment lifecycle runs
        // before onCreateView.
        setDetails(productId, productName, getFormattedOptions(selectedOptions));
        view.setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The binding throws IllegalStateException if unbind is
        // called a second time for the same view.
        unbinder.unbind();
    }

    /**
     * Joins the non-empty formatted values and ends each one with a newline; empty values are
     * skipped. For example, the values "M", "" and "Red" give "M\nRed\n", and an empty list gives
     * "".
     */
    public String getFormattedOptions(ArrayList<ProductOption> options) {
        StringBuilder sb = new StringBuilder();
        for (ProductOption option : options) {
            if (!TextUtils.isEmpty(option.getFormattedSelectedOptionValue())) {
                sb.append(option.getFormattedSelectedOptionValue());
                sb.append("\n");
            }
        }

        return sb.toString();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Besides closing the dialog, this also finishes the activity that hosts it.
        if (id == R.id.button_keep_shopping) {
            dismissAllowingStateLoss();
            getActivity().finish();
        } else if (id == R.id.button_view_bag) {
            dismissAllowingStateLoss();
            // The router is built around an AccessValidator for the current customer and is asked
            // to open the cart screen from the host activity.
            new ScreenRouter(new AccessValidator(CustomerManager.getInstance().getCustomer())).navigateToScreen(getActivity(), Screen.cart());
        }
    }

    private void setDetails(String productId, String name, String options) {
        String imageUrl = ImageUtils.getThumbnailImageUrl(productId);
        Glide.with(getActivity()).load(imageUrl).override(thumbWidth, thumbHeight).centerCrop().into(imageView);
        nameTextView.setText(name);
        optionsTextView.setText(options);

        setupFreeShippingIncentive();
    }

    private void setupFreeShippingIncentive() {
        // The incentive compares the cart subtotal before discounts with the express-shipping
        // threshold. It is enabled only when the remote flag allows it and the threshold is
        // positive, so a threshold of 0 turns it off whatever the flag says.
        float cartTotalAmount = CartManager.Companion.getInstance(getContext()).getCart().getSubtotalWithoutDiscounts();
        float threshold = CheckoutManager.getExpressShippingMethodThreshold();
        DisplayableShippingIncentive shippingIncentive = new DisplayableShippingIncentive(
                getContext(),
                FirebaseProvider.getInstance().canDisplayFreeShippingIncentive() && threshold > 0,
                cartTotalAmount,
                threshold);
        freeShippingIncentiveWidget.setDetails(shippingIncentive);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has bound cartMenuItem, and sets the badge to the cart's current
        // quantity.
        cartMenuItem.updateCartQuantity(CartManager.Companion.getInstance(getContext()).cartQuantity(), true);
    }
}
