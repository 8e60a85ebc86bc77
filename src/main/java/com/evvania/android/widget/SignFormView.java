/*
 * Drives a multi-step email sign-in card. The user first enters an email; callers then switch the
 * card to a login or signup step with a password field, and the login link leads to a password
 * reset step. setFormType is the single place that rewrites titles, link texts, field visibility
 * and the corner icon for the current FormType. The back key, the corner button and the email
 * label all step back through setFormType to VERIFY_EMAIL. Input is validated only when submit is
 * tapped: problems go to listener.onFieldError, and valid input goes to the listener callback for
 * the current step.
 */
package com.evvania.android.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.interfaces.DismissibleView;
import com.evvania.android.interfaces.SignFormInterface;
import com.evvania.android.deeplink.WebViewActivity;
import com.evvania.android.util.Config;

public class SignFormView extends LinearLayout implements DismissibleView {

    /**
     * Steps of the form. VERIFY_EMAIL is the entry step that every back or close action returns
     * to, and it is the only step in which close dismisses the form.
     */
    public enum FormType {
        LOGIN,
        SIGNUP,
        RESET_PASSWORD,
        VERIFY_EMAIL
    }

    @BindView(R.id.emailHolder) FloatLabelLayout emailHolder;
    @BindView(R.id.passwordHolder) FloatLabelLayout passwordHolder;
    @BindView(R.id.editLabel) TextView editLabel;
    @BindView(R.id.emailEditText) EditText emailEditText;
    @BindView(R.id.passwordEditText) EditText passwordEditText;
    @BindView(R.id.titleTextView) TextView titleTextView;
    @BindView(R.id.subtitleTextView) TextView subtitleTextView;
    @BindView(R.id.bottomTextView) TextView bottomTextView;
    @BindView(R.id.submitButton) ActionButton submitButton;
    @BindView(R.id.closeButton) ImageButton closeButton;

    /**
     * Receives submits, field errors and dismiss requests. prefillWithEmail calls it without a
     * null check, so setListener must be called before that method.
     */
    private SignFormInterface listener;
    /**
     * Starts at VERIFY_EMAIL, so the constructor's validity check looks only at the email.
     */
    private FormType formType = FormType.VERIFY_EMAIL;

    public SignFormView(Context context) {
        this(context, null);
    }

    public SignFormView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_sign_form, this);
        // Fills the @BindView fields through SignFormView_ViewBinding. It must follow inflate,
        // because the views are looked up among this layout's children, and every line below uses
        // them.
        ButterKnife.bind(this);

        submitButton.setOnClickListener(submitClickListener);
        closeButton.setOnClickListener(closeClickListener);
        // LinkMovementMethod routes taps to the ClickableSpans built for the bottom label. The
        // transparent highlight keeps a tapped span from being tinted.
        bottomTextView.setHighlightColor(Color.TRANSPARENT);
        bottomTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // The listener is still null here, so the email check runs without reporting any error.
        enableSubmitButton(fieldsAreValid());
    }

    public void showLoginForm() {
        setFormType(FormType.LOGIN);
        // Focus goes to the password field because in these steps the email is already known and
        // shown as a label.
        passwordEditText.requestFocus();
        setImeVisibility(true);
    }

    public void showSignupForm() {
        setFormType(FormType.SIGNUP);
        passwordEditText.requestFocus();
        setImeVisibility(true);
    }

    public void showVerifyEmailForm() {
        setFormType(FormType.VERIFY_EMAIL);
    }

    /**
     * Puts the address into the email field and submits it at once, as the verify step would, but
     * without the trimming or format check that submit applies.
     */
    public void prefillWithEmail(String email) {
        emailEditText.setText(email);
        listener.onVerifyEmailAddressSubmit(email);
    }

    /**
     * Posted rather than run inline, so it acts after a focus change requested just before. It
     * asks for the keyboard on whatever view holds focus in the host Activity. It does nothing if
     * the context is not an Activity or the service is missing.
     */
    private final Runnable mShowImeRunnable = new Runnable() {
        @Override
        public void run() {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm == null || !(getContext() instanceof Activity)) {
                return;
            }

            imm.showSoftInput(((Activity) getContext()).getCurrentFocus(), 0);
        }
    };

    /**
     * Hiding first removes a show request that is still queued, so a show posted just before a
     * hide cannot reopen the keyboard afterwards.
     */
    private void setImeVisibility(boolean visible) {
        if (visible) {
            post(mShowImeRunnable);
        } else {
            removeCallbacks(mShowImeRunnable);

            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
    }

    /**
     * Not a pure check. From any step other than VERIFY_EMAIL it resets to VERIFY_EMAIL and
     * returns true, meaning the back press was used. In VERIFY_EMAIL it returns false and changes
     * nothing.
     */
    public boolean canMoveToPreviousStep() {
        if (formType != FormType.VERIFY_EMAIL) {
            setFormType(FormType.VERIFY_EMAIL);
            return true;
        }

        return false;
    }

    /**
     * Order matters: passwordHolder visibility is set in the switch before fieldsAreFilled runs,
     * because that check counts the password only while its holder is VISIBLE.
     */
    public void setFormType(FormType type) {
        formType = type;
        setupLabelsForFormType(type);
        setupLabelsVisibility(type);
        setupTopLeftButtonIcon(type);

        // LOGIN and SIGNUP turn the email field into a tappable label that steps back.
        // VERIFY_EMAIL and RESET_PASSWORD take the default branch, which makes the email field
        // editable again and hides the password field.
        switch (type) {
            case LOGIN:
            case SIGNUP:
                emailHolder.morphIntoLabel();
                emailHolder.setOnClickListener(moveToPreviousStepClick);
                passwordHolder.setVisibility(View.VISIBLE);
                editLabel.setVisibility(View.VISIBLE);
                break;
            default:
                emailHolder.morphIntoEditText();
                emailHolder.setOnClickListener(null);
                passwordHolder.setVisibility(View.GONE);
                editLabel.setVisibility(View.GONE);
                break;
        }

        enableSubmitButton(fieldsAreFilled());
    }

    /**
     * In VERIFY_EMAIL the corner button shows a close icon; in every other step it shows a back
     * arrow. This matches closeClickListener, which dismisses in VERIFY_EMAIL and steps back
     * everywhere else.
     */
    private void setupTopLeftButtonIcon(FormType type) {
        switch (type) {
            case VERIFY_EMAIL:
                closeButton.setImageResource(R.drawable.close_icon);
                break;
            default:
                closeButton.setImageResource(R.drawable.back_icon);
                break;
        }
    }

    /**
     * RESET_PASSWORD hides the subtitle with INVISIBLE, so its space is kept, and leaves
     * bottomTextView's visibility as the previous step set it. When reached through the login
     * link, bottomTextView stays visible.
     */
    private void setupLabelsVisibility(FormType type) {
        switch (type) {
            case LOGIN:
                subtitleTextView.setVisibility(View.VISIBLE);
                bottomTextView.setVisibility(View.VISIBLE);
                break;
            case SIGNUP:
                subtitleTextView.setVisibility(View.VISIBLE);
                bottomTextView.setVisibility(View.VISIBLE);
                break;
            case VERIFY_EMAIL:
                subtitleTextView.setVisibility(View.VISIBLE);
                bottomTextView.setVisibility(View.GONE);
                break;
            case RESET_PASSWORD:
                subtitleTextView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Every step except VERIFY_EMAIL rebuilds the bottom link text; in VERIFY_EMAIL the bottom
     * label is hidden instead. RESET_PASSWORD sets no subtitle because setupLabelsVisibility hides
     * it.
     */
    private void setupLabelsForFormType(FormType type) {
        switch (type) {
            case LOGIN:
                titleTextView.setText(R.string.login_title);
                subtitleTextView.setText(R.string.login_subtitle);
                submitButton.setText(R.string.login_button);
                setupLoginBottomLabel();
                break;
            case SIGNUP:
                titleTextView.setText(R.string.signup_title);
                subtitleTextView.setText(R.string.signup_subtitle);
                submitButton.setText(R.string.signup_button);
                setupSignupBottomLabel();
                break;
            case VERIFY_EMAIL:
                titleTextView.setText(R.string.verify_email_title);
                subtitleTextView.setText(R.string.verify_email_subtitle);
                submitButton.setText(R.string.verify_email_button);
                break;
            case RESET_PASSWORD:
                titleTextView.setText(R.string.reset_password);
                submitButton.setText(R.string.reset);
                setupResetPasswordBottomLabel();
                break;
            default:
                break;
        }
    }

    private void setupResetPasswordBottomLabel() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getResources().getString(R.string.back));

        // The whole label is one link back to the LOGIN step. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge out of the span.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                setFormType(FormType.LOGIN);
            }
        }, 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        bottomTextView.setText(spannableStringBuilder);
    }

    private void setupLoginBottomLabel() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getResources().getString(R.string.login_bottom_label));

        // The whole login label is one link that opens the RESET_PASSWORD step.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                setFormType(FormType.RESET_PASSWORD);
            }
        }, 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        bottomTextView.setText(spannableStringBuilder);
    }

    private void setupSignupBottomLabel() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        String allText = getResources().getString(R.string.signup_bottom_label);
        String termsText = getResources().getString(R.string.terms);
        String privacyPolicyText = getResources().getString(R.string.privacy_policy);

        // Offsets are found in allText but applied to the builder, which works because the builder
        // holds the same signup_bottom_label string. Both link strings must occur verbatim in it,
        // since indexOf gives -1 otherwise, and -1 is not a valid span start. Example: a terms
        // text of length 5 found at index 12 gives a span from 12 to 17, with the end exclusive.
        int startTermsSpan = allText.indexOf(termsText);
        int stopTermsSpan = termsText.length() + startTermsSpan;
        spannableStringBuilder.append(getResources().getString(R.string.signup_bottom_label));

        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The link target is the Config API base URL with the page path from resources
                // appended.
                Intent intent = WebViewActivity.Companion.newIntent(getContext(), Config.API_URL + getContext().getString(R.string.terms_and_conditions_url));
                // NEW_TASK lets startActivity work when this view's context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        }, startTermsSpan, stopTermsSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int startPrivacySpan = allText.indexOf(privacyPolicyText);
        int stopPrivacySpan = privacyPolicyText.length() + startPrivacySpan;

        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = WebViewActivity.Companion.newIntent(getContext(), Config.API_URL + getContext().getString(R.string.privacy_url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        }, startPrivacySpan, stopPrivacySpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        bottomTextView.setText(spannableStringBuilder);
    }

    public void setListener(SignFormInterface listener){
        this.listener = listener;
    }

    public void setLoading(boolean loading) {
        submitButton.setLoading(loading);
    }

    /**
     * VERIFY_EMAIL and RESET_PASSWORD need only the email. In the other steps && short-circuits,
     * so with a bad email the password is not checked and the listener gets only the email error.
     */
    private boolean fieldsAreValid() {
        switch (formType) {
            case VERIFY_EMAIL:
            case RESET_PASSWORD:
                return emailIsValid();
            default:
                return emailIsValid() && passwordIsValid();
        }
    }

    /**
     * Trims before matching, so surrounding spaces are accepted. An empty field fails the pattern
     * and reports the same error as a malformed address.
     */
    private boolean emailIsValid() {
        String email = emailEditText.getText().toString().trim();

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            if (listener != null) {
                listener.onFieldError(getContext().getString(R.string.please_enter_valid_email));
            }

            return false;
        }

        return true;
    }

    /**
     * Only length is checked, after trimming. For example, "  abc12 " trims to "abc12", which has
     * length 5 and fails.
     */
    private boolean passwordIsValid(){
        String password = passwordEditText.getText().toString().trim();

        if (password.length() < 6) {
            if (listener != null) {
                listener.onFieldError(getContext().getString(R.string.password_too_short));
            }

            return false;
        }

        return true;
    }

    /**
     * Hides the keyboard and empties both fields, but leaves formType and the labels unchanged.
     */
    public void clearForm() {
        setImeVisibility(false);

        passwordHolder.setVisibility(View.GONE);
        emailEditText.setText("");
        emailEditText.setError(null);
        emailEditText.clearFocus();
        passwordEditText.setText("");
        passwordEditText.setError(null);
        passwordEditText.clearFocus();
    }

    /**
     * A field counts as filled when it is non-empty after trimming. The password counts only while
     * its holder is VISIBLE.
     */
    private boolean fieldsAreFilled() {
        boolean fieldsAreFilled;

        fieldsAreFilled = !TextUtils.isEmpty(emailEditText.getText().toString().trim());

        if (passwordHolder.getVisibility() == View.VISIBLE) {
            fieldsAreFilled = !TextUtils.isEmpty(passwordEditText.getText().toString().trim()) && fieldsAreFilled;
        }

        return fieldsAreFilled;
    }

    @Override
    public boolean canHandleBackKey() {
        // Back is consumed only while the form is visible and not already on VERIFY_EMAIL; the
        // call also steps back as a side effect.
        return getVisibility() == View.VISIBLE && canMoveToPreviousStep();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Adding the watcher on attach and removing it on detach keeps one registration per field
        // across repeated attach cycles.
        emailEditText.addTextChangedListener(validatorTextWatcher);
        passwordEditText.addTextChangedListener(validatorTextWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        emailEditText.removeTextChangedListener(validatorTextWatcher);
        passwordEditText.removeTextChangedListener(validatorTextWatcher);
    }

    // No-op: the submit button stays enabled and fields are validated on submit.
    private void enableSubmitButton(boolean isEnabled) {
    }

    /**
     * Set on emailHolder only in LOGIN and SIGNUP, where tapping the email label returns to email
     * entry.
     */
    private OnClickListener moveToPreviousStepClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            setFormType(FormType.VERIFY_EMAIL);
        }
    };

    /**
     * In VERIFY_EMAIL this button closes: the form is cleared and the listener is told to dismiss.
     * In later steps it acts as back, returning to VERIFY_EMAIL and keeping the entered email.
     */
    private OnClickListener closeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            setImeVisibility(false);

            if (formType == FormType.VERIFY_EMAIL) {
                clearForm();

                if (listener != null) {
                    listener.onDismiss();
                }
            } else {
                setFormType(FormType.VERIFY_EMAIL);
            }
        }
    };

    private OnClickListener submitClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Validation runs before the listener check, so field errors go nowhere if no listener
            // is set. With a valid form, the keyboard is hidden and the trimmed values go to the
            // callback for the current step. The password is read in every step but passed on only
            // for LOGIN and SIGNUP.
            if (fieldsAreValid()) {
                if (listener != null) {
                    setImeVisibility(false);

                    String email = emailEditText.getText().toString().trim();
                    String password = passwordEditText.getText().toString().trim();

                    switch (formType) {
                        case LOGIN:
                            listener.onLoginSubmit(email, password);
                            break;
                        case SIGNUP:
                            listener.onRegisterSubmit(email, password);
                            break;
                        case VERIFY_EMAIL:
                            listener.onVerifyEmailAddressSubmit(email);
                            break;
                        case RESET_PASSWORD:
                            listener.onResetPasswordSubmit(email);
                            setImeVisibility(false);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    };

    /**
     * One watcher is shared by both fields. Only onTextChanged does work, re-evaluating
     * fieldsAreFilled on every edit.
     */
    private TextWatcher validatorTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            enableSubmitButton(fieldsAreFilled());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * DismissibleView callback that SlidingContainer's spring calls while moving; this form takes
     * no action on it.
     */
    @Override
    public void isSliding(boolean isSliding) {

    }
}
