/*
 * Base sample holding a byte buffer, a time in microseconds and a flag bitmask that the is-methods
 * read. BatchBuffer extends it to merge samples.
 */
package decoder;

import java.nio.ByteBuffer;

public class SampleBuffer {

    public ByteBuffer data;
    public long timeUs;
    /**
     * Bitmask that only setFlags writes and only clear resets.
     */
    private int flags;

    public SampleBuffer(int capacity) {
        data = ByteBuffer.allocate(capacity);
    }

    /**
     * Every bit of flag must be set, so a flag of zero always returns true.
     */
    public final boolean getFlag(int flag) {
        return (flags & flag) == flag;
    }

    /**
     * Replaces the whole mask rather than adding bits to it.
     */
    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final boolean isKeyFrame() {
        return getFlag(1);
    }

    public final boolean isEndOfStream() {
        return getFlag(4);
    }

    public final boolean hasSupplementalData() {
        // Tests flag 0x10000000.
        return getFlag(0x10000000);
    }

    // Grows data to take length more bytes, keeping what it holds.
    public void ensureCapacity(int length) {
        // Example: position 10 in a 16-byte buffer needing 20 more bytes has only 6 remaining, so
        // a 30-byte buffer is allocated. The 10 held bytes are copied and leave position 10 with
        // 20 remaining.
        if (data.remaining() >= length) return;
        ByteBuffer grown = ByteBuffer.allocate(data.position() + length);
        data.flip();
        grown.put(data);
        data = grown;
    }

    public void clear() {
        flags = 0;
        // data.clear resets position and limit; old bytes remain until they are overwritten.
        data.clear();
    }
}
