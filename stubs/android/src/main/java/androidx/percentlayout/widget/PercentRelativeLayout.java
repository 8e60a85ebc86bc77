// Stand-in for androidx.percentlayout.widget.PercentRelativeLayout (percentlayout, not served by
// any registry). The app's subclasses only inflate their children into it and no layout sets a
// percent size, so it lays them out as the RelativeLayout it extends.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {
    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
