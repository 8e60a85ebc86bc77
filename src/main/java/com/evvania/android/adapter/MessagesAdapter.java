/*
 * Lists inbox messages, one message cell per row. The adapter owns its list and copies the entries
 * from each setMessages call, so later changes to the caller's list do not reach it.
 */
package com.evvania.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvania.android.data.inbox.InboxMessage;
import com.evvania.android.widget.MessageCellView;

import java.util.ArrayList;
import java.util.List;

public class MessagesAdapter extends BaseAdapter
{
    private List<InboxMessage> messagesList = new ArrayList<>();

    public void setMessages(List<InboxMessage> inboxMessages) {
        // A null list keeps the current messages, but a redraw is still triggered.
        if (inboxMessages != null) {
            messagesList.clear();
            messagesList.addAll(inboxMessages);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messagesList.size();
    }

    @Override
    public InboxMessage getItem(int position) {
        return messagesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change whenever messages are reordered or replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageCellView messageCell;
        View view;

        // A null convertView means there is no cell to reuse. Otherwise the recycled cell is
        // refilled with this row's message.
        if (convertView == null) {
            messageCell = new MessageCellView(parent.getContext());
            view = messageCell;
        } else {
            messageCell = (MessageCellView) convertView;
            view = convertView;
        }

        messageCell.setDetails(getItem(position));

        return view;
    }
}
