package com.evvania.android.ui.checkout.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.data.checkout.CardData;
import com.evvania.android.ui.base.BaseFragment;
import com.evvania.android.ui.checkout.CheckoutViewModel;
import com.evvania.android.ui.checkout.summary.CheckoutError;
import com.evvania.android.util.ViewUtils;
import com.evvania.android.widget.ActionButton;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.Token;

/**
 * Screen for replacing the card of the checkout summary's default payment method.
 */
public class CheckoutEditPaymentFragment extends BaseFragment implements
    OnCardFormSubmitListener {

  CardForm cardFormView;
  ActionButton saveButton;
  ScrollView scrollView;

  private CheckoutViewModel checkoutViewModel;
  private Unbinder unbinder;

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_checkout_edit_payment, container, false);
    unbinder = ButterKnife.bind(this, view);
    // Scoped to the activity, so this fragment shares checkout state with the other checkout
    // screens.
    checkoutViewModel = ViewModelProviders.of(getActivity()).get(CheckoutViewModel.class);

    setupCardFromWidget();
    observeCheckoutSummary();
    observeCheckoutError();

    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ViewUtils.enablePullToCollapseInterceptor(view.getParent(), scrollView);
  }

  private void observeCheckoutSummary() {
    // Each new summary points the form at its default payment method, so a submit goes through
    // onUpdatePaymentMethod.
    checkoutViewModel.getCheckoutSummaryLiveData().observe(this, checkoutSummary -> {
      cardFormView.setPaymentMethod(checkoutSummary.getDefaultPaymentMethod());
    });
  }

  private void setupCardFromWidget() {
    cardFormView.setOnCardFormSubmitListener(this);
  }

  public void onSaveButtonClicked() {
    ViewUtils.hideKeyboard(getContext());

    // Invalid input is shown in a dialog and tracked under code 103, the same code that clears
    // loading in observeCheckoutError.
    if (cardFormView.isValid()) {
      cardFormView.requestCardData();
    } else {
      showDialog(getString(R.string.error), cardFormView.getInvalidCardReason());

      AnalyticsManager.trackCheckoutError(CheckoutError.popupType(103, cardFormView.getInvalidCardReason()));
    }
  }

  @Override
  public void onAddPaymentMethod(CardData cardData) {
    saveCardToken(cardData);

    // Only a checkout error with code 103 turns loading off in this fragment.
    saveButton.setLoading(true);
  }

  @Override
  public void onUpdatePaymentMethod(String paymentMethodIdentifier, String paymentMethodType, boolean paymentMethodDefault, CardData cardData) {
    // The type and default flag are not passed on. The view model replaces the default method
    // (the one this form shows) with the new card while the update-payment section is open.
    saveCardToken(cardData);

    saveButton.setLoading(true);
  }

  /**
   * The card goes to Stripe, and the checkout view model saves the token Stripe gives for it.
   */
  private void saveCardToken(CardData cardData) {
    CardParams cardParams = new CardParams(cardData.getCardNumber(),
        Integer.parseInt(cardData.getExpirationMonth()),
        Integer.parseInt(cardData.getExpirationYear()),
        cardData.getCvv());
    new Stripe(requireContext(), PaymentConfiguration.getInstance(requireContext()).getPublishableKey())
        .createCardToken(cardParams, new ApiResultCallback<Token>() {
          @Override public void onSuccess(Token token) {
            checkoutViewModel.saveCreditCardInfo(token.getId());
          }

          @Override public void onError(Exception e) {
            // The answer may come after the user left the screen and its views were unbound.
            if (saveButton == null) return;
            saveButton.setLoading(false);
            showDialog(getString(R.string.error), e.getLocalizedMessage());
          }
        });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Undoes the interceptor that onViewCreated set on the same parent.
    ViewUtils.disablePullToCollapseListener(getView().getParent());
    unbinder.unbind();
  }

  protected void observeCheckoutError() {
    checkoutViewModel.getCheckoutErrorLiveData().observe(this, checkoutError -> {
      // Other error codes leave the save button loading.
      if (checkoutError.getCode() == 103) {
        saveButton.setLoading(false);
      }

    });
  }
}
