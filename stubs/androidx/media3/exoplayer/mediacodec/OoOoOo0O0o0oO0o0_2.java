// Stand-in for the media3 library's codec callback: keeps its pending-flush count.
package androidx.media3.exoplayer.mediacodec;

public final class OoOoOo0O0o0oO0o0_2 {

    public final Object oOoOoOoOoOoOoO0o = new Object();
    public boolean oOoOoOo0oO0oO0o0;
    public long oOoOoO0oOoO0OoOo;
    public IllegalStateException error;
    private final Runnable flush;

    public OoOoOo0O0o0oO0o0_2(long count, Runnable flush) {
        this.oOoOoO0oOoO0OoOo = count;
        this.flush = flush;
    }

    public void oOo0oOo0Oo0oO0Oo(IllegalStateException error) {
        this.error = error;
    }

    public void oOoOoOoOoOoOoO0o() {
        flush.run();
    }
}
