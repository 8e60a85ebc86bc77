/*
 * Shows the dialog_feedback_collect_data layout inside a dialog that has no title bar and cannot
 * be dismissed with the back button or by tapping outside it.
 */
package com.evvania.android.ui.feedback;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.evvania.android.R;

public class FeedbackCollectDataDialog extends DialogFragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Passing false for attachToRoot returns the inflated view unattached, so the DialogFragment
    // itself can place it in the dialog.
    return inflater.inflate(R.layout.dialog_feedback_collect_data, container, false);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // The no-title feature must be requested before the dialog's content view is set, which
    // happens only after this method returns.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(false);
    // Together with the previous line, the dialog can only be closed from code.
    dialog.setCanceledOnTouchOutside(false);

    return dialog;
  }
}
