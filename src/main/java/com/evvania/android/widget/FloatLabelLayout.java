/*
 * Wraps a single EditText in a FrameLayout, shows the field's hint as a small label above it while
 * it holds text, and adds either a show/hide password button or a clear button at the right edge.
 * The constructor adds the label first, so it already exists when inflated children reach addView.
 * addView takes the EditText, moves it to the bottom below the label and hands it to setEditText.
 * The TextWatcher set up there calls showLabel or hideLabel and shows or hides the clear button.
 * onFinishInflate adds the button after the XML children, and the morph methods switch between an
 * editable field and a disabled white display while fading the background.
 */
package com.evvania.android.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvania.android.R;
import com.evvania.android.util.ResourceUtils;

public final class FloatLabelLayout extends FrameLayout {
    /**
     * Null until an EditText child is added, so each method that uses it checks for null first.
     */
    private EditText editText;
    private TextView label;
    /**
     * Top margin of the label in pixels, from the styleable's attribute at index 0, or margin_xs
     * when that attribute is absent.
     */
    private int floatLabelTopPadding;
    private ImageButton clearButton;
    /**
     * Read from the styleable's attribute at index 3 and defaulting to false; it decides which of
     * the two buttons onFinishInflate adds.
     */
    private boolean showRevealPasswordButton;
    /**
     * Only one of clearButton and revealPasswordButton is ever created, so the other stays null.
     */
    private Button revealPasswordButton;

    public FloatLabelLayout(Context context) {
        this(context, null);
    }

    public FloatLabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatLabelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FloatLabelLayout);
        floatLabelTopPadding = a.getDimensionPixelSize(0, getResources().getDimensionPixelSize(R.dimen.margin_xs));
        showRevealPasswordButton = a.getBoolean(3, false);
        // This runs before the XML children are added, so addView can read the label's text size
        // when it gets the EditText.
        setupFloatingLabel(context);
        a.recycle();
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // The button is added here, after the inflated children, so it comes later in child order
        // and is drawn over the EditText.
        if (showRevealPasswordButton) {
            addRevealPasswordButton();
        }
        else {
            addClearButton();
        }
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (editText != null) {
            // This leaves room at the right for the button by taking one default_button_height off
            // the inner width. For example, a 400px layout with 16px padding on each side and a
            // 48px button height gives the EditText 320px.
            editText.getLayoutParams().width = getWidth() -
                    getPaddingLeft() - getPaddingRight() -
                    getResources().getDimensionPixelSize(R.dimen.default_button_height);
        }
    }

    private void setupFloatingLabel(Context context) {
        // The label is inflated with no parent and then added as a child here. It starts INVISIBLE
        // rather than GONE, so it is measured and getHeight() has a value for the first showLabel.
        label = (TextView)LayoutInflater.from(context).inflate(R.layout.view_text_overline, null);
        label.setVisibility(INVISIBLE);
        LayoutParams lp = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = floatLabelTopPadding;
        addView(label, lp);
    }

    @Override public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The child and the clear button may not exist yet, so each is forwarded only when
        // present.
        if (editText != null)editText.setEnabled(enabled);
        if (clearButton != null)clearButton.setEnabled(enabled);
    }

    public void reset() {
        if (editText != null) {
            // This puts the field back to hidden password input and empties it. Emptying it makes
            // the TextWatcher hide the label and the clear button.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setText("");
            // The font is set again because setting a password input type on a TextView can
            // replace its typeface.
            ResourceUtils.INSTANCE.setTypeface(editText, R.font.montserrat);
        }
        if (revealPasswordButton != null) revealPasswordButton.setText(R.string.show);
    }

    private void addRevealPasswordButton() {
        revealPasswordButton = (Button)LayoutInflater.from(getContext()).inflate(R.layout.view_borderless_button, null);
        revealPasswordButton.setText(R.string.show);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.reveal_password_button_width), getContext().getResources().getDimensionPixelSize(R.dimen.default_button_height));
        revealPasswordButton.setOnClickListener(view -> {
            if (editText == null) return;

            // Only the exact hidden password type switches to visible, and any other input type
            // switches back to hidden. So a field reset to hidden shows its text on the first tap
            // and hides it on the second.
            if (editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                revealPasswordButton.setText(R.string.hide);
            } else {
                revealPasswordButton.setText(R.string.show);
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }

            ResourceUtils.INSTANCE.setTypeface(editText, R.font.montserrat);
            // Changing the input type can move the cursor, so the cursor is put back at the end of
            // the text.
            editText.setSelection(editText.length());
        });
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        addView(revealPasswordButton, params);
    }

    private void addClearButton() {
        clearButton = new ImageButton(getContext());
        clearButton.setBackgroundResource(android.R.color.transparent);
        clearButton.setImageResource(R.drawable.clear_icon);
        // The button stays invisible until the field has text; the TextWatcher then toggles it
        // between VISIBLE and GONE.
        clearButton.setVisibility(INVISIBLE);

        int padding = getResources().getDimensionPixelSize(R.dimen.margin_m);
        clearButton.setPadding(padding, padding, padding, padding);

        // The button is a square one default_button_height wide, the same width onSizeChanged
        // keeps free, and margin_m padding shrinks the icon inside it.
        LayoutParams lp = new LayoutParams(
                getContext().getResources().getDimensionPixelSize(R.dimen.default_button_height),
                getContext().getResources().getDimensionPixelSize(R.dimen.default_button_height));
        clearButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        clearButton.setOnClickListener(view -> {
            if (editText != null) editText.setText("");
        });
        lp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        addView(clearButton, lp);
    }

    /**
     * Every child passes through here, including children added from XML. An EditText gets a copy
     * of its layout params, bottom gravity and a top margin equal to the label's text size in
     * pixels. All other views keep their params.
     */
    @Override public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        // If the child is an EditText, then we'll customise its layout params
        // so that there is enough room to draw the label
        if (child instanceof EditText) {
            // Can only do this once...
            if (editText != null) {
                // The label, watcher and focus listener support only one field, so a second
                // EditText makes this throw.
                throw new IllegalArgumentException("We already have an EditText, can only have one");
            }

            final LayoutParams flp = new LayoutParams(params);

            // Update the child's LayoutParams so it is at the bottom, and has the correct
            // top margin (which is set to be the label's text size)
            flp.gravity = Gravity.BOTTOM;
            flp.topMargin = (int)label.getTextSize();

            setEditText((EditText)child);
            params = flp;
        }
        super.addView(child, index, params);
    }

    /**
     * Set the {@link EditText} which we want to float a label for.
     *
     * @param editText the {@link EditText} to wrap
     */
    private void setEditText(EditText editText) {
        // The watcher and focus listener are set up once here and are never removed.
        this.editText = editText;

        // Add a TextWatcher so that we know when the text input has changed
        editText.addTextChangedListener(new TextWatcher() {
            // The label and button change only when the text goes from empty to non-empty or back.
            // The visibility checks keep typing from starting a new animation on every keystroke.
            @Override public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    // The text is empty, so hide the label if it is visible
                    if (clearButton != null) clearButton.setVisibility(GONE);
                    if (label.getVisibility() == VISIBLE) {
                        hideLabel();
                    }
                } else {
                    // The text is not empty, so show the label if it is not visible
                    if (label.getVisibility() != VISIBLE) {
                        showLabel();
                    }
                    if (clearButton != null) clearButton.setVisibility(VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Empty
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty
            }
        });

        // Add focus listener to the EditText so that we can notify the label that it is activated.
        // Allows the use of a ColorStateList for the text color on the label
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            // This replaces any focus listener the EditText had before, because a view keeps only
            // one.
            @Override public void onFocusChange(View v, boolean hasFocus) {
                label.setActivated(hasFocus);
            }
        });

        // The hint is copied once, when the field is attached, so a hint set later does not reach
        // the label.
        label.setText(editText.getHint());
    }

    public EditText getEditText() {
        return editText;
    }
    public TextView getLabel(){
        return label;
    }
    /**
     * Over 150ms the label fades in and slides up from one label height below its place, while the
     * EditText moves down half a label height. For a 40px label the EditText ends 20px lower.
     */
    private void showLabel() {
        label.setVisibility(View.VISIBLE);
        label.setAlpha(0F);
        label.setTranslationY(label.getHeight());
        label.animate()
                .alpha(1F)
                .translationY(0)
                .setDuration(150)
                .setListener(null)
                .start();

        editText.animate()
                .translationY(label.getHeight() / 2)
                .setDuration(150)
                .start();
    }

    /**
     * This reverses showLabel: the label fades out while sliding down one label height, the
     * EditText goes back to 0, and at the end the label becomes GONE.
     */
    private void hideLabel() {
        label.setAlpha(1F);
        label.setTranslationY(0);
        label.animate()
                .alpha(0F)
                .translationY(label.getHeight())
                .setDuration(150)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        label.setVisibility(View.GONE);
                    }
                })
                .start();

        editText.animate()
                .translationY(0)
                .setDuration(150)
                .start();
    }

    /**
     * The field becomes read-only white text with no focus and no clear button, and the background
     * drawable fades from alpha 255 to 0 over 400ms. The hardware layer is used only while the
     * fade runs and is dropped when it ends.
     */
    public void morphIntoLabel() {
        label.setTextColor(getResources().getColor(android.R.color.white));
        editText.setTextColor(getResources().getColor(android.R.color.white));
        editText.setEnabled(false);
        editText.clearFocus();
        if (clearButton != null) clearButton.setVisibility(View.INVISIBLE);

        setLayerType(LAYER_TYPE_HARDWARE, null);

        Drawable bd = getBackground();
        ObjectAnimator fadeOut = ObjectAnimator.ofPropertyValuesHolder(bd, PropertyValuesHolder.ofInt("alpha", 255, 0));
        fadeOut.setTarget(bd);
        fadeOut.setDuration(400);
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setLayerType(LAYER_TYPE_NONE, null);
            }
        });
        fadeOut.start();
    }

    /**
     * This reverses morphIntoLabel: it restores gray label text, black field text and editing, and
     * fades the background back to 255. The clear button comes back only when the field has text.
     */
    public void morphIntoEditText() {
        label.setTextColor(getResources().getColor(R.color.gray));
        editText.setTextColor(getResources().getColor(android.R.color.black));
        editText.setEnabled(true);
        if (clearButton != null) clearButton.setVisibility(TextUtils.isEmpty(editText.getText().toString()) ? GONE : View.VISIBLE);

        setLayerType(LAYER_TYPE_HARDWARE, null);

        Drawable bd = getBackground();
        ObjectAnimator fadeIn = ObjectAnimator.ofPropertyValuesHolder(bd, PropertyValuesHolder.ofInt("alpha", 0, 255));
        fadeIn.setTarget(bd);
        fadeIn.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setLayerType(LAYER_TYPE_NONE, null);
            }
        });
        fadeIn.setDuration(400);
        fadeIn.start();
    }
}
