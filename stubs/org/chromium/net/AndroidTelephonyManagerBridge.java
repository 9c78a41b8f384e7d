// Stand-in for the chromium net library's AndroidTelephonyManagerBridge: only counts its calls.
package org.chromium.net;

public final class AndroidTelephonyManagerBridge {

    public int calls;

    public static void oOoOoOoOoOoOoO0o(AndroidTelephonyManagerBridge bridge) {
        bridge.calls++;
    }
}
