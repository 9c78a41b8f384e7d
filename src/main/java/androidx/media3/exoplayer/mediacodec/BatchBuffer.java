/*
 * Collects several input samples into one byte buffer so they can be passed on as a single unit.
 * append first validates the incoming sample's flags, then applies the count and byte limits, and
 * finally copies the sample's remaining bytes into the shared buffer, growing it when needed.
 * clear rewinds that buffer and the count so the object can be reused for the next batch.
 */
package androidx.media3.exoplayer.mediacodec;

import check.Checks;

import decoder.SampleBuffer;

import java.nio.ByteBuffer;

/**
 * Batches several samples into one buffer. The count is reset by clear, and the first appended
 * sample supplies the timestamp and key-frame flag.
 */
public final class BatchBuffer extends SampleBuffer {
    /**
     * Number of samples appended since the last clear; zero means the next append starts a new
     * batch.
     */
    public int sampleCount;
    /**
     * Set only in the constructor and never changed by clear.
     */
    public int maxSampleCount;
    public long lastSampleTimeUs;

    /**
     * maxSize becomes the starting buffer capacity. It is not a hard limit, because ensureCapacity
     * grows the buffer past it.
     */
    public BatchBuffer(int maxCount, int maxSize) {
        super(maxSize);
        maxSampleCount = maxCount;
    }

    @Override
    public final void clear() {
        super.clear();
        sampleCount = 0;
    }

    public final boolean hasSamples() {
        return sampleCount > 0;
    }

    /**
     * Appends a sample unless that would exceed the count limit or 3072000 bytes. An empty batch
     * always accepts, so one oversized sample still goes through. For example, 3000000 bytes held
     * plus 100000 incoming is refused.
     */
    public final boolean append(SampleBuffer buffer) {
        // A sample with flag 1073741824, supplemental data or end of stream throws
        // IllegalArgumentException instead of returning false.
        Checks.checkArgument(!buffer.getFlag(1073741824));
        Checks.checkArgument(!buffer.hasSupplementalData());
        Checks.checkArgument(!buffer.isEndOfStream());
        if (hasSamples()) {
            // The count limit is checked only from the second sample on, so a limit of zero or
            // less still admits one sample.
            if (sampleCount >= maxSampleCount) {
                return false;
            }
            ByteBuffer bufferData = buffer.data;
            // The byte limit is checked only when both buffers exist, so a sample without data
            // always passes it.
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
        // The post-increment tests the old count, so only the first sample after clear sets timeUs
        // and the flag. setFlags replaces all flags, and a non-key first sample leaves them at the
        // zero clear set.
        if (sampleCount++ == 0) {
            timeUs = buffer.timeUs;
            if (buffer.isKeyFrame()) {
                setFlags(1);
            }
        }
        ByteBuffer bufferData = buffer.data;
        if (bufferData != null) {
            // ensureCapacity may swap data for a larger buffer, so data is read again on the next
            // line rather than cached beforehand.
            ensureCapacity(bufferData.remaining());
            data.put(bufferData);
        }
        // Tracks the last appended time; clear leaves it unchanged.
        lastSampleTimeUs = buffer.timeUs;
        return true;
    }

}
