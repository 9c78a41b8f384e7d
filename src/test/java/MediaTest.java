/*
 * Plain JUnit tests with no Robolectric for the media-side dispatch cases: DispatchRunnable
 * routing to its payload classes, BatchBuffer's count, size and flag limits, and
 * SampleReader.reset. Every run call is direct, so each effect is checked synchronously.
 */
import static org.junit.Assert.*;

import androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecCallback;
import androidx.media3.exoplayer.mediacodec.BatchBuffer;
import androidx.media3.exoplayer.mediacodec.DispatchRunnable;
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider;
import app.sample.SampleReader;
import com.google.android.material.timepicker.oOoO0o0oOo0oO0Oo;
import com.jeffmony.m3u8library.listener.IVideoTransformListener;
import decoder.SampleBuffer;
import holders.BufferState;
import org.chromium.net.AndroidTelephonyManagerBridge;
import org.chromium.net.ProxyChangeListener;
import org.junit.Test;

public class MediaTest {

    @Test
    public void flushCountFlushesOnceAtZero() {
        int[] flushes = {0};
        // Starting from a count of 2, the first run flushes nothing, the second flushes once with
        // no error, and a third sets an error without flushing again.
        AsynchronousMediaCodecCallback callback = new AsynchronousMediaCodecCallback(2, () -> flushes[0]++);
        Runnable task = new DispatchRunnable(0, callback);
        task.run();
        assertEquals(0, flushes[0]);
        task.run();
        assertTrue(flushes[0] == 1 && callback.error == null);
        task.run();
        assertTrue(flushes[0] == 1 && callback.error != null);
        // With shutDown set, the last run leaves the count at -1.
        callback.shutDown = true;
        task.run();
        assertEquals(-1, callback.pendingFlushCount);
    }

    @Test
    public void tasksReachTheirStandIns() {
        CompositingVideoSinkProvider provider = new CompositingVideoSinkProvider();
        oOoO0o0oOo0oO0Oo picker = new oOoO0o0oOo0oO0Oo();
        AndroidTelephonyManagerBridge bridge = new AndroidTelephonyManagerBridge();
        ProxyChangeListener listener = new ProxyChangeListener();
        // Each type reaches the static hook of its payload's class, so each counter rises once,
        // type 99 included.
        new DispatchRunnable(1, provider).run();
        new DispatchRunnable(4, picker).run();
        new DispatchRunnable(26, bridge).run();
        new DispatchRunnable(99, listener).run();
        assertEquals(4, provider.calls + picker.calls + bridge.calls + listener.calls);
        // Type 1 casts its payload, so a payload of the wrong class throws ClassCastException.
        assertThrows(ClassCastException.class, new DispatchRunnable(1, listener)::run);
        boolean[] finished = {false};
        // Type 9 makes the listener report the transform as finished.
        new DispatchRunnable(9, (IVideoTransformListener) () -> finished[0] = true).run();
        assertTrue(finished[0]);
    }

    /**
     * Builds a sample of size bytes with the given time and flags.
     */
    private static SampleBuffer sample(long timeUs, int flags, int size) {
        SampleBuffer sample = new SampleBuffer(size);
        sample.timeUs = timeUs;
        sample.setFlags(flags);
        return sample;
    }

    @Test
    public void batchAppendsUpToCountLimit() {
        // With a limit of two samples the third is refused; the batch takes its time and key-frame
        // flag from the first sample and lastSampleTimeUs from the last, and data holds 4 + 4 = 8
        // bytes.
        BatchBuffer batch = new BatchBuffer(2, 0);
        assertTrue(batch.append(sample(10, 1, 4)));
        assertTrue(batch.append(sample(20, 0, 4)));
        assertFalse(batch.append(sample(30, 0, 4)));
        assertTrue(batch.timeUs == 10 && batch.isKeyFrame() && batch.lastSampleTimeUs == 20);
        assertEquals(8, batch.data.position());
        // After clear, a new first sample sets the time to 40 with no key frame.
        batch.clear();
        assertTrue(batch.append(sample(40, 0, 4)));
        assertTrue(batch.timeUs == 40 && !batch.isKeyFrame());
    }

    @Test
    public void batchSizeLimitAndRejectedFlags() {
        // A single sample over the size cap is still taken when the batch is empty.
        assertTrue(new BatchBuffer(2, 0).append(sample(0, 0, 3_500_000)));
        BatchBuffer batch = new BatchBuffer(9, 0);
        // 3,000,000 bytes is accepted, a further 100,000 is refused and 72,000 fits, so the cap
        // lies between 3,072,000 and 3,100,000.
        assertTrue(batch.append(sample(0, 0, 3_000_000)));
        assertFalse(batch.append(sample(0, 0, 100_000)));
        assertTrue(batch.append(sample(0, 0, 72_000)));
        // Each of these flag values makes append throw.
        for (int flag : new int[] {1073741824, 4, 0x10000000}) {
            assertThrows(IllegalArgumentException.class, () -> batch.append(sample(0, flag, 1)));
        }
    }

    @Test
    public void sampleReaderResets() {
        SampleReader reader = new SampleReader() {
            public boolean readSample(bytes.DataBuffer buffer, long position, BufferState state) {
                return false;
            }

            public long readSampleTime(bytes.DataBuffer buffer) {
                return 0;
            }
        };
        BufferState old = reader.bufferState;
        reader.lastTimeUs = 5;
        reader.positionUs = 7;
        // reset(false) sets state 1, keeps bufferState and lastTimeUs, and clears endUs to -1 and
        // positionUs to 0.
        reader.reset(false);
        assertTrue(reader.state == 1 && reader.bufferState == old && reader.lastTimeUs == 5);
        assertTrue(reader.endUs == -1 && reader.positionUs == 0);
        // reset(true) additionally sets state 0, a new bufferState and a lastTimeUs of 0.
        reader.reset(true);
        assertTrue(reader.state == 0 && reader.bufferState != old && reader.lastTimeUs == 0);
        // setPositionUs changes only positionUs.
        reader.setPositionUs(42);
        assertTrue(reader.positionUs == 42 && reader.endUs == -1 && reader.state == 0);
    }
}
