/*
 * Callbacks for showroom item clicks and for requests to open the size editor.
 */
package com.evvania.android.data;

import android.view.View;

public interface ShowroomInterface {
    void onItemClicked(View itemView, int position);

    void onShowSizeEditorDialog();
}
