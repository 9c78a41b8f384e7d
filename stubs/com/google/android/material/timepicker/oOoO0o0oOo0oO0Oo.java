// Stand-in for a material timepicker class: only counts its calls.
package com.google.android.material.timepicker;

public final class oOoO0o0oOo0oO0Oo {

    public int calls;

    public void OoOoOo0O0o0oO0o0() {
        calls++;
    }
}
