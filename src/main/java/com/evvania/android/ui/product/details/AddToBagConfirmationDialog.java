/*
 * Shows a full-screen confirmation with a transparent backing after an item is added to the bag:
 * thumbnail, name, chosen options, cart count and a free-shipping incentive. show first removes a
 * visible instance tagged "addToBagConfirmation", then passes the product id, name and options as
 * arguments. onCreate reads them back and sizes the thumbnail, onCreateView binds and fills the
 * views, and onViewCreated sets the cart count. View bag routes to the cart screen, keep shopping
 * also finishes the host activity, and a tap on the backdrop only dismisses. Every dismissal
 * allows state loss, so it still works after the host has saved its state.
 */
package com.evvania.android.ui.product.details;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.data.DisplayableShippingIncentive;
import com.evvania.android.data.ProductOption;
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
    @BindView(R.id.image_view) ImageView imageView;
    @BindView(R.id.bg_view) View bgView;
    @BindView(R.id.name_text_view) TextView nameTextView;
    @BindView(R.id.options_text_view) TextView optionsTextView;
    @BindView(R.id.button_view_bag) ActionButton viewBagButton;
    @BindView(R.id.button_keep_shopping) ActionButton keepShoppingButton;
    @BindView(R.id.view_add_to_bag) View addToBagContainer;
    @BindView(R.id.cart_menu_item) CartMenuItem cartMenuItem;
    @BindView(R.id.free_shipping_incentive_widget) FreeShippingIncentiveWidget freeShippingIncentiveWidget;

    /**
     * Twice the thumb size resources, set in onCreate and used both in the image URL and as
     * Glide's target size.
     */
    private int thumbWidth;
    private int thumbHeight;
    private String productId;
    private String productName;
    /**
     * Read from the arguments bundle, which the fragment keeps when it is recreated.
     */
    private ArrayList<ProductOption> selectedOptions;
    /**
     * Kept from onCreateView so onDestroyView can release the bindings.
     */
    private Unbinder unbinder;

    public static void show(AppCompatActivity activity, String productId, String productName, ArrayList<ProductOption> selectedOptions) {
        // Dismisses a showing, resumed instance first so confirmations do not pile up under the
        // same tag.
        removeDialog(activity);

        AddToBagConfirmationDialog dialog = new AddToBagConfirmationDialog();
        Bundle args = new Bundle();
        args.putString("productId", productId);
        args.putString("productName", productName);
        // The options go into the bundle as Parcelables, which is how onCreate reads them back.
        args.putParcelableArrayList("selectedOptions", selectedOptions);
        dialog.setArguments(args);
        // A theme of 0 lets DialogFragment choose its default theme for this style.
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Re-implementation of DialogFragment::show, allowing commit *after* onSaveInstanceState.
        fragmentTransaction.add(dialog, "addToBagConfirmation");
        // If the host has already saved its state, this add is allowed but may not be restored
        // later; it does not throw.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void removeDialog(AppCompatActivity activity) {
        DialogFragment frag = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("addToBagConfirmation");

        // Only a dialog that is showing and resumed is dismissed; an IllegalArgumentException from
        // dismiss is swallowed, so show can go on to add the new one.
        if (frag != null && frag.getDialog() != null && frag.getDialog().isShowing() && frag.isResumed()) {
            try {
                frag.dismiss();
            } catch (IllegalArgumentException ignored) {}
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects an instance built by show, which always sets these three arguments.
        productId = getArguments().getString("productId");
        productName = getArguments().getString("productName");
        selectedOptions = getArguments().getParcelableArrayList("selectedOptions");

        // For example, a thumb_image_width of 150 gives a thumbWidth of 300.
        thumbWidth = (int) (getResources().getInteger(R.integer.thumb_image_width) * 2f);
        thumbHeight = (int) (getResources().getInteger(R.integer.thumb_image_height) * 2f);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature has to be requested before content is set, so it is done here as
        // the dialog is built.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done after super.onStart, when the window exists, to stretch it over the whole
            // screen; the transparent background removes the default dialog frame so the layout's
            // own backdrop shows.
            dialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_add_to_bag_confirmation, container, false);
        unbinder = ButterKnife.bind(this, view);

        cartMenuItem.setColorFilter(getResources().getColor(android.R.color.white));
        viewBagButton.setOnClickListener(this);
        keepShoppingButton.setOnClickListener(this);

        // The argument fields are ready here because onCreate always runs before onCreateView.
        setDetails(productId, productName, getFormattedOptions(selectedOptions));
        // A tap on the root view outside the buttons only closes the dialog and leaves the host
        // activity open.
        view.setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the fragment holds no views after its view is destroyed.
        unbinder.unbind();
    }

    /**
     * Joins each option's non-empty formatted value, one per line with a trailing newline. Values
     * "Size: M", "" and "Color: Red" give "Size: M\nColor: Red\n", and an empty list gives "".
     */
    public String getFormattedOptions(ArrayList<ProductOption> selectedOptions) {
        StringBuilder formattedProductOptions = new StringBuilder();
        for (ProductOption productOption : selectedOptions) {
            if (!TextUtils.isEmpty(productOption.getFormattedSelectedOptionValue())) {
                formattedProductOptions.append(productOption.getFormattedSelectedOptionValue());
                formattedProductOptions.append("\n");
            }
        }
        return formattedProductOptions.toString();
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_view_bag:
                dismissAllowingStateLoss();
                // Dismisses first, then routes to the cart through an access check built from the
                // current customer.
                new ScreenRouter(new AccessValidator(CustomerManager.getInstance().getCustomer())).navigateToScreen(getActivity(), Screen.cart());
                break;
            case R.id.button_keep_shopping:
                dismissAllowingStateLoss();
                // Finishing the host activity closes the screen that showed the dialog as well.
                getActivity().finish();
                break;
        }
    }

    private void setDetails(String productId, String productName, String options) {
        // The same doubled size goes into the URL and into Glide's override, so the fetched image
        // matches the decode size, and centerCrop fills the view.
        String imageUrl = ImageUtils.getResizedImageUrl(thumbWidth, thumbHeight, productId);
        Glide.with(getActivity())
                .load(imageUrl)
                .override(thumbWidth, thumbHeight)
                .centerCrop()
                .into(imageView);

        nameTextView.setText(productName);
        optionsTextView.setText(options);

        setupFreeShippingIncentive();
    }

    private void setupFreeShippingIncentive() {
        // Use the order total excluding discounts for the free shipping incentive calculation
        float cartTotal = CartManager.Companion.getInstance(getContext()).getCart().getSubtotalWithoutDiscounts();
        float freeShippingIncentiveThreshold = CheckoutManager.getExpressShippingMethodThreshold();
        // The incentive is shown only when the FirebaseProvider flag allows it and the threshold
        // is positive; a threshold of 0 or less hides it.
        boolean canShowFreeShippingIncentive = FirebaseProvider.getInstance().canDisplayFreeShippingIncentive() &&
                freeShippingIncentiveThreshold > 0;

        DisplayableShippingIncentive details = new DisplayableShippingIncentive(getContext(), canShowFreeShippingIncentive,
                cartTotal, freeShippingIncentiveThreshold);
        freeShippingIncentiveWidget.setDetails(details);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, where cartMenuItem is bound, so the view is never null here.
        cartMenuItem.updateCartQuantity(CartManager.Companion.getInstance(getContext()).cartQuantity(), true);
    }
}
