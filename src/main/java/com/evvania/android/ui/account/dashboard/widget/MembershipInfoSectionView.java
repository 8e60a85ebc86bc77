/*
 * A vertical section with two underlined text links, FAQ and membership settings, each passing its
 * tap to a listener. ButterKnife.bind, through MembershipInfoSectionView_ViewBinding, fills both
 * text view fields and wires their clicks. It therefore has to run before the paint flags are set
 * on those fields.
 */
package com.evvania.android.ui.account.dashboard.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvania.android.R;

public class MembershipInfoSectionView extends LinearLayout {

    TextView membershipFAQTextView;
    TextView membershipSettingsTextView;

    private MembershipInfoSectionViewListener listener;

    public MembershipInfoSectionView(Context context) {
        this(context, null);
    }

    public MembershipInfoSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_membership_info_section, this);
        ButterKnife.bind(this);

        setOrientation(LinearLayout.VERTICAL);
        // The underline is added to the views' existing paint flags, so anti-aliasing stays on.
        membershipFAQTextView.setPaintFlags(membershipFAQTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        membershipSettingsTextView.setPaintFlags(membershipSettingsTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Called from the binding's FAQ click handler; it does nothing until setListener has been
     * given a listener.
     */
    public void onFAQClicked() {
        if (listener != null) listener.onFAQButtonClicked();
    }

    public void onManageMembershipSettingsClicked() {
        if (listener != null) listener.onMembershipSettingsButtonClicked();
    }

    /**
     * Only one listener is held. A later call replaces it, and passing null silences both links.
     */
    public void setListener(MembershipInfoSectionViewListener listener) {
        this.listener = listener;
    }

    public interface MembershipInfoSectionViewListener {
        void onFAQButtonClicked();
        void onMembershipSettingsButtonClicked();
    }
}
