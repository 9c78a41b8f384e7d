import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.media3.exoplayer.mediacodec.oOoO0o0oOo0oO0Oo;

import com.fongmi.android.tw.ui.activity.MainActivity;
import com.fongmi.android.tw.ui.custom.CustomSeekView;

import danmu.DanmuController;
import danmu.DanmuLoader;

import holder.ValueHolder;

import java.time.Duration;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import render.RenderHandler;

import session.SessionManager;

import sync.Syncer;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static MediaPlayer playing() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("movie"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("movie");
        player.prepare();
        player.start();
        return player;
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void seekBarFollowsPlayerWhilePlaying() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        CustomSeekView view = new CustomSeekView(activity);
        activity.setContentView(view);
        view.player = playing();
        new oOoO0o0oOo0oO0Oo(5, view).run();
        assertEquals(60000, view.getMax());
        idleFor(CustomSeekView.updateDelay);
        assertEquals(1000, view.getProgress());
        view.player.pause();
        idleFor(CustomSeekView.updateDelay);
        view.player.start();
        idleFor(3000);
        assertEquals(1000, view.getProgress());
    }

    @Test
    public void loaderSyncsDanmakuWithPlayer() throws Exception {
        MediaPlayer player = playing();
        DanmuLoader loader = new DanmuLoader(new DanmuController(new DanmakuView(app), player));
        int[] oldRuns = {0};
        loader.syncer = new Syncer(() -> oldRuns[0]++, 1000);
        loader.syncer.start();
        new oOoO0o0oOo0oO0Oo(17, loader).run();
        RenderHandler handler = loader.controller.danmakuView.oOoOoO0oOoO0OoOo;
        assertTrue(handler.ready && handler.visible && handler.hasMessages(8));
        handler.sendEmptyMessageDelayed(5, 60000);
        idleFor(1000);
        assertEquals(1, oldRuns[0]);
        assertFalse(handler.hasMessages(5));
        assertEquals(1000, handler.position);
        player.pause();
        handler.sendEmptyMessageDelayed(5, 60000);
        idleFor(1000);
        assertTrue(handler.hasMessages(5));
        assertEquals(1000, handler.position);
    }

    @Test
    public void danmuPreferenceShowsOrHidesView() throws Exception {
        DanmakuView view = new DanmakuView(app);
        view.oOoO0o0oOo0oO0Oo();
        Runnable sync = new oOoO0o0oOo0oO0Oo(18, new DanmuController(view, playing()));
        sync.run();
        assertTrue(view.oOoOo0O0Oo0O0o0o);
        idleFor(0);
        sync.run();
        assertFalse(view.oOoOoO0oOoO0OoOo.hasMessages(8));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("danmu", false).commit();
        sync.run();
        assertFalse(view.oOoOo0O0Oo0O0o0o || view.oOoOoO0oOoO0OoOo.visible);
        assertTrue(view.oOoOoO0oOoO0OoOo.hasMessages(9));
    }

    @Test
    public void task25ReleasesSession() {
        ValueHolder holder = new ValueHolder();
        SessionManager manager = new SessionManager(app);
        holder.value = manager;
        assertTrue(manager.session.isActive());
        new oOoO0o0oOo0oO0Oo(25, holder).run();
        assertFalse(manager.session.isActive());
    }
}
