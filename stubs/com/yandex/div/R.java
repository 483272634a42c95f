// Stand-in for the outside library's resource class: only the view tag key that ViewUtils uses,
// an id in the application's resource range (View.setTag needs one).
package com.yandex.div;

public final class R {
    public static final class id {
        public static final int h = 0x7f0a0400;
    }
}
