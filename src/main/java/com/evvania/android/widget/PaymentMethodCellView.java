/*
 * Row for one saved payment method: a radio button carrying the card logo, card text and default
 * state, an expired label, and a menu button that opens a popup. It inflates view_card_row and
 * binds its views in the constructor, and setDetails fills them from a PaymentMethod. Taps on the
 * row and on the popup's actions are forwarded to the RecyclerClickListener set through
 * setClickListener, each with its own int code.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvania.android.R;
import com.evvania.android.data.checkout.PaymentMethod;
import com.evvania.android.interfaces.RecyclerClickListener;
import com.evvania.android.managers.AppManager;
import com.evvania.android.ui.account.payment.PaymentMethodUtils;
import com.evvania.android.ui.checkout.payment.CardType;
import com.evvania.android.util.TextFormatUtils;

/**
 * A custom view that contains details about a Payment method
 */

public class PaymentMethodCellView extends RelativeLayout {

    @BindView(R.id.content_view) View contentView;
    @BindView(R.id.radio_button) RadioButton radioButton;
    @BindView(R.id.expired_label) TextView expiredLabel;
    @BindView(R.id.popup_menu) ImageButton menuButton;

    private RecyclerClickListener recyclerClickListener;

    public PaymentMethodCellView(Context context) {
        this(context, null);
    }

    public PaymentMethodCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_card_row, this);
        ButterKnife.bind(this);
    }

    public void setClickListener(RecyclerClickListener recyclerClickListener) {
        this.recyclerClickListener = recyclerClickListener;
    }

    public void setDetails(PaymentMethod paymentMethod) {
        CardType cardType = CardType.fromBrand(paymentMethod.getBrand());
        // The logo resource comes from CardType.fromBrand and is loaded with the application
        // context from AppManager rather than the view's own context.
        Drawable cardLogo = AppManager.getContext().getResources().getDrawable(cardType.getFrontResource());
        radioButton.setCompoundDrawablesWithIntrinsicBounds(cardLogo, null, null, null);
        radioButton.setText(PaymentMethodUtils.Companion.info(paymentMethod));
        radioButton.setChecked(paymentMethod.isDefault());
        // The lambda captures this paymentMethod, and each setDetails call replaces it, so a
        // reused row opens the menu for the method it now shows.
        menuButton.setOnClickListener((v) -> showEditPopup(v, paymentMethod));
        manageExpiredPaymentMethod(paymentMethod.isExpired());
    }

    public void displayMenuButton(boolean display) {
        menuButton.setVisibility(display ? VISIBLE : GONE);
    }

    @OnClick(R.id.content_view)
    public void onCellClicked() {
        // setClickListener must have been called first, or this call throws NullPointerException;
        // the listener receives this view and the code 7.
        recyclerClickListener.onItemClicked(this, 7);
    }

    private void showEditPopup(View anchorView, PaymentMethod paymentMethod) {
        // The default method gets menu_card_update and any other gets menu_card_edit. Only the
        // mark-as-primary item (code 3) and the delete item (code 0) are forwarded, and returning
        // false leaves the click unconsumed.
        int menuId = paymentMethod.isDefault() ? R.menu.menu_card_update : R.menu.menu_card_edit;
        PopupMenu popup = new PopupMenu(anchorView.getContext(), anchorView);
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_mark_as_primary:
                    recyclerClickListener.onItemClicked(this, 3);
                    break;
                case R.id.action_delete:
                    recyclerClickListener.onItemClicked(this, 0);
                    break;
            }
            return false;
        });
        popup.getMenuInflater().inflate(menuId, popup.getMenu());
        popup.show();
    }

    private void manageExpiredPaymentMethod(boolean isExpired) {
        // Expired methods show their text in alert_color with the label visible; otherwise the
        // text uses body_color_primary and the label is GONE, which resets a reused row.
        if (isExpired) {
            radioButton.setTextColor(getContext().getResources().getColor(R.color.alert_color));
            expiredLabel.setVisibility(VISIBLE);
        } else {
            radioButton.setTextColor(getContext().getResources().getColor(R.color.body_color_primary));
            expiredLabel.setVisibility(GONE);
        }
    }
}
