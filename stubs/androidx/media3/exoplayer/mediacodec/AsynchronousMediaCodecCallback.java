// Stand-in for the media3 library's codec callback: keeps its pending-flush count.
package androidx.media3.exoplayer.mediacodec;

public final class AsynchronousMediaCodecCallback {

    public final Object lock = new Object();
    public boolean shutDown;
    public long pendingFlushCount;
    public IllegalStateException error;
    private final Runnable flush;

    public AsynchronousMediaCodecCallback(long count, Runnable flush) {
        this.pendingFlushCount = count;
        this.flush = flush;
    }

    public void setInternalException(IllegalStateException error) {
        this.error = error;
    }

    /**
     * Runs only the given action, unlike media3, which also clears its queued buffers.
     */
    public void flushInternal() {
        flush.run();
    }
}
