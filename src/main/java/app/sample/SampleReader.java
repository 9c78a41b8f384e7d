/*
 * Base for readers that pull samples and sample times from a DataBuffer. Subclasses supply
 * readSample and readSampleTime. The base holds the shared buffer, format, output and timing
 * fields. reset and setPositionUs are the only methods that change the timing fields.
 */
package app.sample;

import media.FormatInfo;
import media.TrackSink;

import parsing.SampleParseException;

import bytes.DataBuffer;

import decoder.SampleBuffer;

import holders.BufferState;

public abstract class SampleReader {

    public final SampleBuffer sampleBuffer = new SampleBuffer(0);
    public boolean formatRequired;
    public FormatInfo formatHolder;
    public TrackSink output;
    public BufferState bufferState = new BufferState(6, false);
    public boolean loading;
    public int readIndex;
    public long startUs;
    public TrackState trackState;
    public int state;
    public long lastTimeUs;
    public long endUs;
    public long positionUs;

    // Clearing starts over in state 0 with fresh buffer state; otherwise state 1 is used.
    public void reset(boolean clear) {
        int newState;
        if (clear) {
            // A full clear replaces the buffer state with a new BufferState(6, false) and zeroes
            // lastTimeUs. A soft reset keeps both.
            bufferState = new BufferState(6, false);
            lastTimeUs = 0;
            newState = 0;
        } else {
            newState = 1;
        }
        state = newState;
        // Both paths set endUs to -1 and positionUs to 0. For example, reset(false) after
        // setPositionUs(5000) leaves state 1 and positionUs 0, with lastTimeUs unchanged.
        endUs = -1;
        positionUs = 0;
    }

    /**
     * May throw SampleParseException; the meaning of the boolean result and of position is left to
     * subclasses.
     */
    public abstract boolean readSample(
            DataBuffer buffer,
            long position,
            BufferState bufferState)
            throws SampleParseException;

    public abstract long readSampleTime(DataBuffer buffer);

    public void setPositionUs(long timeUs) {
        positionUs = timeUs;
    }
}
