/*
 * Inbox row that inflates view_message_cell into itself in the constructor and keeps its title and
 * description text views. setDetails copies an InboxMessage's title and description into them and
 * can be called again to reuse the row.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvania.android.R;
import com.evvania.android.data.inbox.InboxMessage;

/**
 * A view that renders a Message to be presented in the app Inbox
 */

public class MessageCellView extends RelativeLayout {

    private TextView titleTextView;
    private TextView descriptionTextView;

    public MessageCellView(Context context) {
        this(context, null);
    }

    public MessageCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's views to this RelativeLayout, so
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_message_cell, this);
        titleTextView = findViewById(R.id.textview_title);
        descriptionTextView = findViewById(R.id.textview_description);
    }

    public void setDetails(InboxMessage message) {
        titleTextView.setText(message.getTitle());
        descriptionTextView.setText(message.getDescription());
    }
}
