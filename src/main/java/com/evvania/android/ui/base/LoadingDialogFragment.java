/*
 * A progress dialog with a transparent window, plus static helpers that add it to or dismiss it
 * from an activity's support fragment manager under the tag "loading". Showing is skipped when a
 * fragment with that tag already exists. Hiding looks up the same tag and dismisses with state
 * loss allowed.
 */
package com.evvania.android.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.evvania.android.R;

public class LoadingDialogFragment extends DialogFragment {
    private ProgressBar progressBar;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Passing true adds the dialog unless one is already found; passing false dismisses it.
     * Passing false when none exists does nothing.
     */
    public static void showLoadingIndicator(AppCompatActivity context, boolean show) {
        if (show) {
            if (!dialogIsShown(context)) {
                DialogFragment dialog = new LoadingDialogFragment();
                dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

                FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
                ft.add(dialog, "loading");
                // Unlike the dismiss path, this uses a plain commit, so calling it after the
                // activity has saved its state throws IllegalStateException.
                ft.commit();
            }
        } else {
            removeDialog(context);
        }
    }

    private static boolean dialogIsShown(AppCompatActivity context) {
        return context.getSupportFragmentManager().findFragmentByTag("loading") != null;
    }

    private static void removeDialog(AppCompatActivity context) {
        // The cast assumes that anything tagged "loading" in this manager is a
        // LoadingDialogFragment.
        LoadingDialogFragment dialog = ((LoadingDialogFragment) context
                .getSupportFragmentManager().findFragmentByTag("loading"));

        // Dismisses whenever the fragment is present, even if it is not yet showing or resumed.
        if (dialog != null) {
            try {
                dialog.dismissAllowingStateLoss();
            } catch (IllegalArgumentException e) {
                // Ignored when the dialog is already dismissed.
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog can return null when the fragment is not shown as a dialog, and in that case
        // there is no window to style.
        if (getDialog() == null) {
            return;
        }

        // A transparent window background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_loading_dialog, container, false);
        progressBar = view.findViewById(R.id.progress_bar);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (progressBar != null) {
            // Hides the progress bar as the view is torn down. The field stays null if
            // onCreateView never ran.
            progressBar.setVisibility(View.GONE);
        }
    }
}
