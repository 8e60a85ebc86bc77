// Stand-in for card-stack-view's com.yuyakaido.android.cardstackview.Direction (not served by any
// registry): which way a card leaves the stack.
package com.yuyakaido.android.cardstackview;

public enum Direction {
    Left,
    Right,
    Top,
    Bottom
}
