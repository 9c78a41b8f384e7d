// Stand-in for the media3 library's CompositingVideoSinkProvider: only counts its calls.
package androidx.media3.exoplayer.video;

public final class CompositingVideoSinkProvider {

    public int calls;

    public static void oOoOoOoOoOoOoO0o(CompositingVideoSinkProvider provider) {
        provider.calls++;
    }
}
