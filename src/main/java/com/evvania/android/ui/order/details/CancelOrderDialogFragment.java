/*
 * Shows a confirmation dialog for cancelling an order, optionally with a survey asking why.
 * newInstance stores the survey flag in the arguments. onCreateView injects dependencies, binds
 * views, loads the reason list from resources and shows or hides the survey. On the positive
 * button the registered callback runs first, then the dialog is dismissed, then any chosen reason
 * is sent through the survey repository. Without a callback set, a positive click only dismisses
 * and submits the survey.
 */
package com.evvania.android.ui.order.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.adapter.HintAdapter;
import com.evvania.android.data.FirebaseCustomer;
import com.evvania.android.data.survey.experience.SurveyAnswer;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.RepositoryFactory;
import com.evvania.android.ui.base.BaseDialogFragment;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.util.ViewUtils;
import com.evvania.android.widget.AMSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class CancelOrderDialogFragment extends BaseDialogFragment {

    @BindView(R.id.cancel_order_reason_spinner) AMSpinner spinner;
    @BindView(R.id.cancel_order_reason_edit_text) EditText otherReasonEditText;
    @BindView(R.id.cancel_order_survey_container) View surveyContainer;
    @Inject RepositoryFactory repositoryFactory;

    /**
     * Reason labels in resource order; spinner positions index straight into this list, so the
     * adapter and this list must keep the same order.
     */
    private List<String> cancellationReasons;
    private Unbinder unbinder;
    /**
     * Null until setCancelOrderCallback is called, and the positive click checks for null before
     * using it.
     */
    private CancelOrderDialogCallack callback;

    /**
     * The flag goes into the arguments bundle rather than a field, so onCreateView reads it back
     * from there, with false when it is absent.
     */
    @NonNull
    public static CancelOrderDialogFragment newInstance(boolean showSurvey) {
        CancelOrderDialogFragment dialog = new CancelOrderDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("display_survey", showSurvey);
        dialog.setArguments(bundle);

        return dialog;
    }

    /**
     * Injection runs before binding, so repositoryFactory is set before any click can reach
     * submitSurvey. The reasons list is loaded before displaySurvey because the survey setup hands
     * that list to the adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((EvvaNia) getActivity().getApplication()).getAppComponent().inject(this);

        View view = inflater.inflate(R.layout.fragment_cancel_order_dialog, container, false);

        unbinder = ButterKnife.bind(this, view);

        cancellationReasons = Arrays.asList(getContext().getResources().getStringArray(R.array.survey_cancel_order_reasons));

        displaySurvey(getArguments().getBoolean("display_survey", false));

        return view;
    }

    /**
     * When hidden, the spinner is never given an adapter, so getCancellationReason returns an
     * empty string and submitSurvey sends nothing.
     */
    private void displaySurvey(boolean display) {
        if (display) {
            surveyContainer.setVisibility(View.VISIBLE);
            setupCancelOrderSurvey();
        } else {
            surveyContainer.setVisibility(View.GONE);
        }
    }

    public void setCancelOrderCallback(CancelOrderDialogCallack callback) {
        this.callback = callback;
    }

    private void setupCancelOrderSurvey() {
        HintAdapter adapter = new HintAdapter(getContext(), R.layout.simple_spinner_item, cancellationReasons);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(adapter);
        // Position getCount() is the hint entry
        spinner.setSelection(adapter.getCount());
        // Shows the free-text field only while the entry equal to cancel_order_reason_6 is
        // selected; picking any other entry hides it again.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                String selectedItem = cancellationReasons.get(position);
                boolean isOtherReasonSelected = getString(R.string.cancel_order_reason_6).equals(selectedItem);
                otherReasonEditText.setVisibility(isOtherReasonSelected ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    @OnClick(R.id.dialog_button_negative)
    public void onNegativeButtonClicked() {
        dismissDialog();
    }

    @OnClick(R.id.dialog_button_positive)
    public void onPositiveButtonClicked() {
        if (callback != null) {
            callback.onCancelOrderButtonClicked();
        }

        dismissDialog();

        // The reason is read from the spinner and text field as they stand at the moment of the
        // click.
        submitSurvey(getCancellationReason());
    }

    private void submitSurvey(String answer) {
        // Empty means no reason was chosen, either because the hint is still selected or because
        // the survey was hidden, so no request is made.
        if (TextUtils.isEmpty(answer)) return;

        SurveyAnswer surveyAnswer = new SurveyAnswer(1, answer);
        ArrayList<SurveyAnswer> answers = new ArrayList<SurveyAnswer>() {{ add(surveyAnswer); }};
        FirebaseCustomer customer = new FirebaseCustomer(CustomerManager.getInstance().getId(), CustomerManager.getInstance().getMembershipSegment());
        repositoryFactory.getSurveyRepository().submitSurvey("4", customer, answers);
    }

    /**
     * Returns empty when there is no adapter or the hint position is selected, and the reason
     * label otherwise. Typed text replaces the cancel_order_reason_6 label only when the field is
     * not empty; for example, choosing that entry and leaving the field blank sends the label
     * itself.
     */
    private String getCancellationReason() {
        int selectedItemPosition = spinner.getSelectedItemPosition();

        String selectedReason;

        if (spinner.getAdapter() == null ||  selectedItemPosition == spinner.getAdapter().getCount()) {
            selectedReason = "";
        } else {
            selectedReason = cancellationReasons.get(selectedItemPosition);

            if (getString(R.string.cancel_order_reason_6).equals(selectedReason) && !TextUtils.isEmpty(otherReasonEditText.getText())) {
                selectedReason = otherReasonEditText.getText().toString();
            }
        }

        return selectedReason;
    }

    /**
     * Hides the soft keyboard first since the free-text field may hold focus;
     * dismissAllowingStateLoss lets a click dismiss even after state has been saved.
     */
    private void dismissDialog() {
        ViewUtils.hideKeyboard(getActivity());
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views and click listeners bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public String getFragmentTag() {
        return "cancel_order_dialog";
    }

    public interface CancelOrderDialogCallack {
        void onCancelOrderButtonClicked();
    }
}
