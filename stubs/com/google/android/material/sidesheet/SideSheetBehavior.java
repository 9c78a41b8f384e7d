// Stand-in for the material library's SideSheetBehavior: holds its drag helper and state.
package com.google.android.material.sidesheet;

import drag.DragHelper;

public class SideSheetBehavior {

    public DragHelper viewDragHelper;
    public int state;

    /**
     * Only stores the state; material's version also notifies its callbacks.
     */
    public void setStateInternal(int newState) {
        state = newState;
    }
}
