package androidx.media3.exoplayer.mediacodec;

import check.Checks;

import decoder.SampleBuffer;

import java.nio.ByteBuffer;

/**
 * Batches several samples into one buffer. The count is reset by clear, and the first appended
 * sample supplies the timestamp and key-frame flag.
 */
public final class oOoOo0O0Oo0o0OoO_2 extends SampleBuffer {
    public int oOoOoO0oOo0oO0O0;
    public int oOoOoO0Oo0oO0o0O;
    public long oOoOo0o0OoO0Oo0o;

    public oOoOo0O0Oo0o0OoO_2(int maxCount, int maxSize) {
        super(maxSize);
        oOoOoO0Oo0oO0o0O = maxCount;
    }

    @Override
    public final void clear() {
        super.clear();
        oOoOoO0oOo0oO0O0 = 0;
    }

    public final boolean oOoO0o0oOo0oO0Oo() {
        return oOoOoO0oOo0oO0O0 > 0;
    }

    /**
     * Appends a sample unless that would exceed the count limit or 3072000 bytes. An empty batch
     * always accepts, so one oversized sample still goes through. For example, 3000000 bytes held
     * plus 100000 incoming is refused.
     */
    public final boolean oOoOoOo0O0O0oO0o(SampleBuffer buffer) {
        Checks.checkArgument(!buffer.getFlag(1073741824));
        Checks.checkArgument(!buffer.hasSupplementalData());
        Checks.checkArgument(!buffer.isEndOfStream());
        if (oOoO0o0oOo0oO0Oo()) {
            if (oOoOoO0oOo0oO0O0 >= oOoOoO0Oo0oO0o0O) {
                return false;
            }
            ByteBuffer bufferData = buffer.data;
            if (bufferData != null && data != null) {
                int byteCount =
                        data.position()
                                + bufferData.remaining();
                // upper bound on the batched payload in bytes
                if (byteCount > 3072000) {
                    return false;
                }
            }
        }
        if (oOoOoO0oOo0oO0O0++ == 0) {
            timeUs = buffer.timeUs;
            if (buffer.isKeyFrame()) {
                setFlags(1);
            }
        }
        ByteBuffer bufferData = buffer.data;
        if (bufferData != null) {
            ensureCapacity(bufferData.remaining());
            data.put(bufferData);
        }
        // Tracks the last appended time; clear leaves it unchanged.
        oOoOo0o0OoO0Oo0o = buffer.timeUs;
        return true;
    }

}
