/*
 * Connects a MainNavigationView to its inflated layout. The constructor looks up the profile
 * header and the item container and writes them into the target's fields. It then finds eleven
 * required item views and attaches to each a debouncing click listener that casts the clicked view
 * to CheckedTextView and passes it to target.onItemClicked. Every clickable view is kept in its
 * own field so that unbind can remove its listener. unbind also clears the target's fields and may
 * run only once.
 */
package com.evvania.android.widget.navigationview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ProfileHeaderView;

public class MainNavigationView_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; null marks the bindings as cleared.
	 */
	private MainNavigationView target;

	/**
	 * Each of these fields holds one clickable item view; it is set only in the constructor and
	 * nulled in unbind after its listener is removed.
	 */
	private View view7f0a01f0;

	private View view7f0a01f6;

	private View view7f0a01f8;

	private View view7f0a01f1;

	private View view7f0a01ed;

	private View view7f0a01f3;

	private View view7f0a01f2;

	private View view7f0a01f4;

	private View view7f0a01ef;

	private View view7f0a01ee;

	private View view7f0a01f5;

	public MainNavigationView_ViewBinding(final MainNavigationView target, View source) {
		this.target = target;

		View view;
		// A missing view, or one of the wrong type, raises an error naming the quoted field, so
		// layout changes surface when the binding is created.
		target.profileHeaderView = Utils.findRequiredViewAsType(source, R.id.view_profile, "field 'profileHeaderView'", ProfileHeaderView.class);
		target.itemsContainer = Utils.findRequiredViewAsType(source, R.id.container_navigation_items, "field 'itemsContainer'", ViewGroup.class);
		// The description names onItemClicked so that the error for a missing item view points at
		// the method it serves.
		view = Utils.findRequiredView(source, 2131362288, "method 'onItemClicked'");
		view7f0a01f0 = view;
		// Each listener captures the constructor's target parameter rather than the field, so it
		// keeps calling that same view until unbind removes it.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				// castParam fails, naming doClick and onItemClicked, if the clicked view is not a
				// CheckedTextView, so every bound item must be one.
				target.onItemClicked(Utils.castParam(clickedView, "doClick", 0, "onItemClicked", 0, CheckedTextView.class));
			}
		});
		view = Utils.findRequiredView(source, 2131362294, "method 'onItemClicked'");
		view7f0a01f6 = view;
		// Same wiring as the first item: only the view id and the field that keeps the view
		// differ.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onItemClicked(Utils.castParam(clickedView, "doClick", 0, "onItemClicked", 0, CheckedTextView.class));
			}
		});
		view = Utils.findRequiredView(source, 2131362296, "method 'onItemClicked'");
		view7f0a01f8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onItemClicked(Utils.castParam(clickedView, "doClick", 0, "onItemClicked", 0, CheckedTextView.class));
			}
		});
		view = Utils.findRequiredView(source, 2131362289, "method 'onItemClicked'");
		view7f0a01f1 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onItemClicked(Utils.castParam(clickedView, "doClick", 0, "onItemClicked", 0, CheckedTextView.class));
			}
		});
		view = Utils.findRequiredView(source, 2131362285, "method 'onItemClicked'");
		view7f0a01ed = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onItemClicked(Utils.castParam(clickedView, "doClick", 0, "onItemClicked", 0, CheckedTextView.class));
			}
		});
		// The debouncing listener drops rapid repeat clicks, so a double tap does not trigger two
		// selections.
		view = Utils.findRequiredView(source, 2131362291, "method 'onItemClicked'");
		view7f0a01f3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onItemClicked(Utils.castParam(clickedView, "doClick", 0, "onItemClicked", 0, CheckedTextView.class));
			}
		});
		view = Utils.findRequiredView(source, 2131362290, "method 'onItemClicked'");
		view7f0a01f2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onItemClicked(Utils.castParam(clickedView, "doClick", 0, "onItemClicked", 0, CheckedTextView.class));
			}
		});
		view = Utils.findRequiredView(source, 2131362292, "method 'onItemClicked'");
		view7f0a01f4 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onItemClicked(Utils.castParam(clickedView, "doClick", 0, "onItemClicked", 0, CheckedTextView.class));
			}
		});
		view = Utils.findRequiredView(source, 2131362287, "method 'onItemClicked'");
		view7f0a01ef = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onItemClicked(Utils.castParam(clickedView, "doClick", 0, "onItemClicked", 0, CheckedTextView.class));
			}
		});
		view = Utils.findRequiredView(source, 2131362286, "method 'onItemClicked'");
		view7f0a01ee = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onItemClicked(Utils.castParam(clickedView, "doClick", 0, "onItemClicked", 0, CheckedTextView.class));
			}
		});
		// Last of the eleven item views; unbind must clear a field for every view wired here.
		view = Utils.findRequiredView(source, 2131362293, "method 'onItemClicked'");
		view7f0a01f5 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onItemClicked(Utils.castParam(clickedView, "doClick", 0, "onItemClicked", 0, CheckedTextView.class));
			}
		});
	}

	@Override
	public void unbind() {
		MainNavigationView target = this.target;
		// A second call throws instead of touching views that have already been released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this, MainNavigationView methods that use these fields (setCustomerProfile,
		// setListener, setCheckedItem) throw NullPointerException.
		target.profileHeaderView = null;
		target.itemsContainer = null;

		// Removing the listeners stops clicks from reaching the target after unbind; nulling the
		// fields drops the references to the item views.
		view7f0a01f0.setOnClickListener(null);
		view7f0a01f0 = null;
		view7f0a01f6.setOnClickListener(null);
		view7f0a01f6 = null;
		view7f0a01f8.setOnClickListener(null);
		view7f0a01f8 = null;
		view7f0a01f1.setOnClickListener(null);
		view7f0a01f1 = null;
		view7f0a01ed.setOnClickListener(null);
		view7f0a01ed = null;
		view7f0a01f3.setOnClickListener(null);
		view7f0a01f3 = null;
		view7f0a01f2.setOnClickListener(null);
		view7f0a01f2 = null;
		view7f0a01f4.setOnClickListener(null);
		view7f0a01f4 = null;
		view7f0a01ef.setOnClickListener(null);
		view7f0a01ef = null;
		view7f0a01ee.setOnClickListener(null);
		view7f0a01ee = null;
		// Each view's listener must be cleared before its field is nulled, or the reference needed
		// to clear it is lost.
		view7f0a01f5.setOnClickListener(null);
		view7f0a01f5 = null;
	}
}
