/*
 * Shows the user's bra, cup, dress and panty sizes with an edit button, or an empty state when
 * none is chosen. setDetails writes each size, using a dash for a missing one. It then lets
 * UserModel.hasSelectedAnySize pick the state. A press of the edit button goes through editInfo to
 * the listener.
 */
package com.evvania.android.widget.userinfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvania.android.R;
import com.evvania.android.data.UserModel;
import com.evvania.android.interfaces.PersonalInformationInterface;
import com.evvania.android.widget.ActionButton;

public class CustomerSizesCardView extends FrameLayout {

    @BindView(R.id.braSizeTextView)
    TextView braSizeTextView;

    @BindView(R.id.braSizeLabel)
    TextView braSizeLabel;

    @BindView(R.id.cupSizeTextView)
    TextView cupSizeTextView;

    @BindView(R.id.cupSizeLabel)
    TextView cupSizeLabel;

    @BindView(R.id.dressSizeTextView)
    TextView dressSizeTextView;

    @BindView(R.id.dressSizeLabel)
    TextView dressSizeLabel;

    @BindView(R.id.pantySizeTextView)
    TextView pantySizeTextView;

    @BindView(R.id.pantySizeLabel)
    TextView pantySizeLabel;

    @BindView(R.id.editButton)
    ActionButton editButton;

    @BindView(R.id.noSizesIcon)
    ImageView noSizesIcon;

    @BindView(R.id.noSizesTextView)
    TextView noSizesTextView;

    /**
     * Called from editInfo, so it must be set before the edit button is pressed.
     */
    private PersonalInformationInterface listener;

    public CustomerSizesCardView(Context context) {
        this(context, null);
    }

    public CustomerSizesCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setClickable(false);
        LayoutInflater.from(context).inflate(R.layout.cardview_customer_sizes, this);
        ButterKnife.bind(this);
    }

    public void setListener(PersonalInformationInterface listener) {
        this.listener = listener;
    }

    /**
     * The sizes are written even when the empty state will hide them, so the text is current if
     * the card later switches state.
     */
    public void setDetails(UserModel userModel) {
        braSizeTextView.setText(getSizeValue(userModel.bra_size));
        cupSizeTextView.setText(getSizeValue(userModel.cup_size));
        dressSizeTextView.setText(getSizeValue(userModel.dress_size));
        pantySizeTextView.setText(getSizeValue(userModel.panty_size));

        updateCardState(userModel.hasSelectedAnySize());
    }

    /**
     * In the empty state, the size rows become INVISIBLE rather than GONE, so they keep their
     * space in the layout. The no-sizes icon and text become visible, and the button reads add
     * sizes.
     */
    private void updateCardState(boolean hasSelectedAnySize) {
        if (hasSelectedAnySize) {
            braSizeTextView.setVisibility(VISIBLE);
            braSizeLabel.setVisibility(VISIBLE);
            cupSizeTextView.setVisibility(VISIBLE);
            cupSizeLabel.setVisibility(VISIBLE);
            dressSizeTextView.setVisibility(VISIBLE);
            dressSizeLabel.setVisibility(VISIBLE);
            pantySizeTextView.setVisibility(VISIBLE);
            pantySizeLabel.setVisibility(VISIBLE);

            noSizesIcon.setVisibility(GONE);
            noSizesTextView.setVisibility(GONE);
            editButton.setText(R.string.edit);
        } else {
            braSizeTextView.setVisibility(INVISIBLE);
            braSizeLabel.setVisibility(INVISIBLE);
            cupSizeTextView.setVisibility(INVISIBLE);
            cupSizeLabel.setVisibility(INVISIBLE);
            dressSizeTextView.setVisibility(INVISIBLE);
            dressSizeLabel.setVisibility(INVISIBLE);
            pantySizeTextView.setVisibility(INVISIBLE);
            pantySizeLabel.setVisibility(INVISIBLE);
            editButton.setText(R.string.add_sizes);

            noSizesIcon.setVisibility(VISIBLE);
            noSizesTextView.setVisibility(VISIBLE);
        }
    }

    /**
     * A null or empty size becomes "-"; for example, an empty cup size shows as "-".
     */
    private String getSizeValue(String sizeValue) {
        return !TextUtils.isEmpty(sizeValue) ? sizeValue : "-";
    }

    /**
     * Bound to the edit button's click; a tap in either state goes to the same listener call.
     */
    @OnClick(R.id.editButton)
    public void editInfo() {
        listener.onEditSizesSectionTapped();
    }
}
