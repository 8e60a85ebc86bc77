/*
 * A fragment base that shows and hides a loading dialog, shows simple message dialogs, and keeps
 * the fragment on the app's event bus from onStart to onStop. The loading dialog lives in the
 * child fragment manager under the tag "loading". The show path skips adding one when a fragment
 * with that tag is already found, and the hide path removes whatever it finds under that tag.
 */
package com.evvania.android.ui.base;

import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evvania.android.R;
import com.evvania.android.util.BusProvider;

public class BaseFragment extends Fragment {
    protected void showLoadingIndicator(boolean show) {
        if (show) {
            if (!dialogIsShown()) {
                DialogFragment dialog = new LoadingDialogFragment();
                dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                // The transaction is skipped when the host activity is gone or finishing, and the
                // dialog is then simply not shown.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                    ft.add(dialog, "loading");
                    // Allowing state loss means a call after onSaveInstanceState does not throw,
                    // but the add may not survive a state restore.
                    ft.commitAllowingStateLoss();
                }
            }
        } else {
            removeDialog();
        }
    }

    private boolean dialogIsShown() {
        return getChildFragmentManager().findFragmentByTag("loading") != null;
    }

    private void removeDialog() {
        // Returns early when the fragment is not added, so hiding before attach or after removal
        // does nothing.
        if (!this.isAdded()) {
            return;
        }

        Fragment prev = getChildFragmentManager().findFragmentByTag("loading");

        if (prev != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.remove(prev);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Title and message may each be null or empty, and an empty one is left off the dialog. The
     * single OK button has no listener, so it only closes the dialog.
     */
    public void showDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        builder.setPositiveButton(getString(R.string.ok), null);

        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }

        builder.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is paired with unregistration in onStop, so bus events reach the fragment only
        // while it is started.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }
}
