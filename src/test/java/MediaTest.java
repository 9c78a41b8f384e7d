import static org.junit.Assert.*;

import androidx.media3.exoplayer.mediacodec.OoOoOo0O0o0oO0o0_2;
import androidx.media3.exoplayer.mediacodec.oOoO0o0oOo0oO0Oo;
import androidx.media3.exoplayer.mediacodec.oOoOo0O0Oo0o0OoO_2;
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider;
import app.sample.SampleReader;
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
        OoOoOo0O0o0oO0o0_2 count = new OoOoOo0O0o0oO0o0_2(2, () -> flushes[0]++);
        Runnable task = new oOoO0o0oOo0oO0Oo(0, count);
        task.run();
        assertEquals(0, flushes[0]);
        task.run();
        assertTrue(flushes[0] == 1 && count.error == null);
        task.run();
        assertTrue(flushes[0] == 1 && count.error != null);
        count.oOoOoOo0oO0oO0o0 = true;
        task.run();
        assertEquals(-1, count.oOoOoO0oOoO0OoOo);
    }

    @Test
    public void tasksReachTheirStandIns() {
        CompositingVideoSinkProvider provider = new CompositingVideoSinkProvider();
        com.google.android.material.timepicker.oOoO0o0oOo0oO0Oo picker = new com.google.android.material.timepicker.oOoO0o0oOo0oO0Oo();
        AndroidTelephonyManagerBridge bridge = new AndroidTelephonyManagerBridge();
        ProxyChangeListener listener = new ProxyChangeListener();
        new oOoO0o0oOo0oO0Oo(1, provider).run();
        new oOoO0o0oOo0oO0Oo(4, picker).run();
        new oOoO0o0oOo0oO0Oo(26, bridge).run();
        new oOoO0o0oOo0oO0Oo(99, listener).run();
        assertEquals(4, provider.calls + picker.calls + bridge.calls + listener.calls);
        assertThrows(ClassCastException.class, new oOoO0o0oOo0oO0Oo(1, listener)::run);
        boolean[] finished = {false};
        new oOoO0o0oOo0oO0Oo(9, (IVideoTransformListener) () -> finished[0] = true).run();
        assertTrue(finished[0]);
    }

    private static SampleBuffer sample(long timeUs, int flags, int size) {
        SampleBuffer sample = new SampleBuffer(size);
        sample.timeUs = timeUs;
        sample.setFlags(flags);
        return sample;
    }

    @Test
    public void batchAppendsUpToCountLimit() {
        oOoOo0O0Oo0o0OoO_2 batch = new oOoOo0O0Oo0o0OoO_2(2, 0);
        assertTrue(batch.oOoOoOo0O0O0oO0o(sample(10, 1, 4)));
        assertTrue(batch.oOoOoOo0O0O0oO0o(sample(20, 0, 4)));
        assertFalse(batch.oOoOoOo0O0O0oO0o(sample(30, 0, 4)));
        assertTrue(batch.timeUs == 10 && batch.isKeyFrame() && batch.oOoOo0o0OoO0Oo0o == 20);
        assertEquals(8, batch.data.position());
        batch.clear();
        assertTrue(batch.oOoOoOo0O0O0oO0o(sample(40, 0, 4)));
        assertTrue(batch.timeUs == 40 && !batch.isKeyFrame());
    }

    @Test
    public void batchSizeLimitAndRejectedFlags() {
        assertTrue(new oOoOo0O0Oo0o0OoO_2(2, 0).oOoOoOo0O0O0oO0o(sample(0, 0, 3_500_000)));
        oOoOo0O0Oo0o0OoO_2 batch = new oOoOo0O0Oo0o0OoO_2(9, 0);
        assertTrue(batch.oOoOoOo0O0O0oO0o(sample(0, 0, 3_000_000)));
        assertFalse(batch.oOoOoOo0O0O0oO0o(sample(0, 0, 100_000)));
        assertTrue(batch.oOoOoOo0O0O0oO0o(sample(0, 0, 72_000)));
        for (int flag : new int[] {1073741824, 4, 0x10000000}) {
            assertThrows(IllegalArgumentException.class, () -> batch.oOoOoOo0O0O0oO0o(sample(0, flag, 1)));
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
        reader.reset(false);
        assertTrue(reader.state == 1 && reader.bufferState == old && reader.lastTimeUs == 5);
        assertTrue(reader.endUs == -1 && reader.positionUs == 0);
        reader.reset(true);
        assertTrue(reader.state == 0 && reader.bufferState != old && reader.lastTimeUs == 0);
        reader.setPositionUs(42);
        assertTrue(reader.positionUs == 42 && reader.endUs == -1 && reader.state == 0);
    }
}
