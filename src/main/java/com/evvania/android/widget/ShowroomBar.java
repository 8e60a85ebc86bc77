package com.evvania.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evvania.android.data.UserModel;

/**
 * The showroom's skip-the-month bar: it shows the customer's skip message, and when the message
 * offers the skip button, a tap on the bar asks to skip the month.
 */
public class ShowroomBar extends AppCompatTextView {

    public interface SkipTheMonthInterface {
        void onSkipTheMonth();
    }

    public ShowroomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSkipDataInfo(UserModel.SkipMessage skipMessage, SkipTheMonthInterface listener) {
        setText(skipMessage.message);
        setOnClickListener(view -> {
            if (skipMessage.show_button && listener != null) listener.onSkipTheMonth();
        });
    }
}
