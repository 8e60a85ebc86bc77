/*
 * Shows chosen recommendation items in a horizontal list under a count label, and reports an item
 * for removal when it is tapped. The widget is the adapter's click listener. A tap arrives in
 * onItemClicked, is resolved to the item at that child's adapter position, and is passed to the
 * RecommendationsPreviewInterface set through setListener. setItems replaces the list and updates
 * the label.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.adapter.RecommendationsPreviewAdapter;
import com.evvania.android.interfaces.RecyclerClickListener;
import com.evvania.android.ui.checkout.postpurchase.DisplayableRecommendationItem;
import com.evvania.android.widget.recyclerview.HorizontalItemDecoration;

import java.util.ArrayList;

public class RecommendationsPreviewWidget extends LinearLayout implements RecyclerClickListener
{
    TextView textView;
    RecyclerView recyclerView;

    private RecommendationsPreviewAdapter adapter;
    private RecommendationsPreviewInterface listener;

    public RecommendationsPreviewWidget(Context context) {
        this(context, null);
    }

    public RecommendationsPreviewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_preview_recommendations, this);
        ButterKnife.bind(this);
        setupRecyclerView();
    }

    public void setListener(RecommendationsPreviewInterface listener) {
        this.listener = listener;
    }

    private void setupRecyclerView(){
        adapter = new RecommendationsPreviewAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new HorizontalItemDecoration(getResources().getDimensionPixelSize(R.dimen.margin_m)));
        // A fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    public void setItems(ArrayList<DisplayableRecommendationItem> items){
        adapter.setItems(items);
        // The size is passed twice: once to pick the plural form and once as the format argument.
        // Three items select the plural string filled with 3.
        textView.setText(getResources().getQuantityString(R.plurals.selected_items_plurals, items.size(), items.size()));
    }

    @Override public void onItemClicked(View view, int position) {
        // The position is read again from the view instead of using the argument. NO_POSITION (-1)
        // or anything past the last item is ignored, and so are taps made before a listener is
        // set.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        if (childAdapterPosition >= 0 && childAdapterPosition <= adapter.getItemCount() - 1 && listener != null) {
            DisplayableRecommendationItem item = adapter.getItem(childAdapterPosition);
            listener.onItemRemoved(item);
        }
    }

    public interface RecommendationsPreviewInterface
    {
        void onItemRemoved(DisplayableRecommendationItem item);
    }
}
