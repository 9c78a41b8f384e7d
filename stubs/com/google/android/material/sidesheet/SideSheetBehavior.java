// Stand-in for the material library's SideSheetBehavior: holds its drag helper and state.
package com.google.android.material.sidesheet;

import drag.DragHelper;

public class SideSheetBehavior {

    public DragHelper OoOo0oO0o0o0oOo0;
    public int OoOoO0O0o0oOoO0O;

    public void OoOo0o0Oo0oO0o0o(int state) {
        OoOoO0O0o0oOoO0O = state;
    }
}
