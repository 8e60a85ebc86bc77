/*
 * A vertical section with a refund button whose taps are passed to a listener. ButterKnife.bind,
 * through RefundSectionView_ViewBinding, hooks the button to onRefundButtonClicked.
 */
package com.evvania.android.ui.account.dashboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.evvania.android.R;

public class RefundSectionView extends LinearLayout {

    private RefundSectionViewListener listener;

    public RefundSectionView(Context context) {
        this(context, null);
    }

    public RefundSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_refund_section, this);
        setOrientation(LinearLayout.VERTICAL);
        ButterKnife.bind(this);
    }

    public void setListener(RefundSectionViewListener listener) {
        this.listener = listener;
    }

    /**
     * If no listener is set, the tap is ignored. The method is package-private so the binding can
     * reach it.
     */
    void onRefundButtonClicked() {
        if (listener != null) listener.onRefundButtonClicked();
    }

    public interface RefundSectionViewListener {
        void onRefundButtonClicked();
    }
}
