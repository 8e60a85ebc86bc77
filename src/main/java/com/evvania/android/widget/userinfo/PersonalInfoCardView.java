/*
 * Shows a customer as one text view with two lines, built by setDetails: the formatted name, a
 * line break, then the email.
 */
package com.evvania.android.widget.userinfo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evvania.android.data.UserModel;

/**
 * Card showing the customer's name and email.
 */
public class PersonalInfoCardView extends AppCompatTextView {

    public PersonalInfoCardView(Context context) {
        this(context, null);
    }

    public PersonalInfoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDetails(UserModel customer) {
        // A null customer throws NullPointerException at the first getter call.
        setText(customer.getFormattedName() + "\n" + customer.getEmail());
    }
}
