// Stand-in for UXCam's com.uxcam.UXCam (session recording SDK, not served by any registry). A plain
// stand-in: nothing is recorded here, so there is nothing to occlude.
package com.uxcam;

import android.view.View;

public final class UXCam {
    private UXCam() {
    }

    public static void occludeSensitiveView(View view) {
    }
}
