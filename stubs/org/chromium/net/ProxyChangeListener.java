// Stand-in for the chromium net library's ProxyChangeListener: only counts its calls.
package org.chromium.net;

public final class ProxyChangeListener {

    public int calls;

    public static void oOoOoOoOoOoOoO0o(ProxyChangeListener listener) {
        listener.calls++;
    }
}
