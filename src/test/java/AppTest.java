/*
 * Robolectric tests that drive the app mostly through DispatchRunnable type codes and the main
 * looper's clock. Each test builds its objects, runs a dispatch synchronously through task, then
 * calls idleFor to fire whatever that dispatch posted or delayed before asserting. Tests that
 * touch App.instance, History.items or default preferences depend on that shared state.
 */
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.media3.exoplayer.mediacodec.DispatchRunnable;
import app.camera.CameraController;
import camera.AutoFocusManager;
import clock.ClockUpdater;
import com.fongmi.android.tw.App;
import com.fongmi.android.tw.bean.History;
import com.fongmi.android.tw.ui.activity.MainActivity;
import com.fongmi.android.tw.ui.custom.CustomSeekView;
import com.fongmi.quickjs.crawler.Spider;
import com.google.android.material.sidesheet.SideSheetBehavior;
import danmu.DanmuController;
import danmu.DanmuLoader;
import drag.DragHelper;
import holder.ValueHolder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import job.ScheduledJob;
import master.flame.danmaku.ui.widget.DanmakuView;
import monitor.IdleMonitor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import overlay.OverlayHost;
import overlay.OverlayView;
import panel.PanelHolder;
import promo.TextSource;
import promo.TextTask;
import promo.TipRotator;
import render.RenderHandler;
import result.ListResult;
import session.SessionManager;
import settle.SettleTracker;
import sync.Syncer;
import task.TaskCompleter;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Runs the dispatch on the calling thread, not through the looper, so its direct effect shows
     * at once; anything it posts still waits for idleFor.
     */
    private static void task(int type, Object payload) {
        new DispatchRunnable(type, payload).run();
    }

    /**
     * Moves the main looper clock ahead by ms and runs every task due by then; idleFor(0) only
     * runs tasks that are already due.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Registers a 60000 ms entry with no preparation delay for the "movie" source so prepare
     * succeeds, then starts playback at position 0.
     */
    private static MediaPlayer playing() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("movie"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("movie");
        player.prepare();
        player.start();
        return player;
    }

    @Test
    public void appStartsWithMainActivity() {
        // setupActivity brings the activity up to resumed, after which App.instance must be the
        // App and must hold this activity.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(App.instance.getApplicationContext() instanceof App);
        assertSame(activity, App.instance.activity);
    }

    @Test
    public void backTwiceExits() {
        // The first back press arms confirmExit without finishing; after 2000 ms the flag clears,
        // so the next press only arms it again and the one after that finishes.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.onBackPressed();
        assertTrue(activity.confirmExit && !activity.isFinishing());
        idleFor(2000);
        assertFalse(activity.confirmExit);
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void task13ShowsRemoveAdsCount() {
        // The payload is the count as a string, and the toast text is built around it.
        task(13, "3");
        assertEquals("Remove ads: 3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraKeepsFocusing() {
        CameraController controller = new CameraController();
        controller.start();
        ShadowCamera camera = shadowOf(controller.cameraState.camera);
        assertTrue(camera.isPreviewing());
        // After each autofocus callback, whether it succeeded or failed, the next request is
        // posted, not made inline: none is pending until the looper runs.
        for (boolean success : new boolean[] {true, false}) {
            camera.invokeAutoFocusCallback(success, controller.cameraState.camera);
            assertFalse(camera.hasRequestedAutoFocus());
            idleFor(0);
            assertTrue(camera.hasRequestedAutoFocus());
        }
        // A manager that is already marked as focusing must not start another autofocus request.
        AutoFocusManager manager = new AutoFocusManager(Camera.open());
        manager.focusing = true;
        manager.focus();
        assertFalse(shadowOf(manager.camera).hasRequestedAutoFocus());
    }

    @Test
    public void previewFrameReachesLatestReceiverUntilStop() throws Exception {
        CameraController controller = new CameraController();
        controller.start();
        ShadowCamera camera = shadowOf(controller.cameraState.camera);
        List<byte[]> first = new ArrayList<>();
        List<byte[]> second = new ArrayList<>();
        // The second request replaces the first receiver, so only second can get frames.
        controller.requestPreview(first::add);
        controller.requestPreview(second::add);
        idleFor(0);
        controller.stop();
        // After stop, a new request must not register a receiver again.
        controller.requestPreview(first::add);
        idleFor(0);
        // Waits for a no-op on the worker so the stop work queued there earlier can finish before
        // the frame is injected.
        controller.worker.submit(() -> { }).get();
        camera.invokePreviewCallback(new byte[1]);
        // first got nothing, because it was replaced and then refused after stop; second, the last
        // receiver set, got the one frame.
        assertEquals(Arrays.asList(0, 1), Arrays.asList(first.size(), second.size()));
        assertTrue(camera.isReleased());
    }

    @Test
    public void seekBarFollowsPlayerWhilePlaying() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        CustomSeekView view = new CustomSeekView(activity);
        activity.setContentView(view);
        view.player = playing();
        // Task 5 binds the view to its player: max becomes the 60000 ms duration, and progress
        // then follows playback.
        task(5, view);
        assertEquals(60000, view.getMax());
        idleFor(1000);
        // One second of looper time moves both the player and the progress to 1000.
        assertEquals(1000, view.getProgress());
        // Pausing ends the updates; starting again and waiting 3000 ms leaves progress at 1000, so
        // starting the player alone does not restart them.
        view.player.pause();
        idleFor(1000);
        view.player.start();
        idleFor(3000);
        assertEquals(1000, view.getProgress());
    }

    @Test
    public void danmuSyncsWithPlayerAndPreference() throws Exception {
        MediaPlayer player = playing();
        DanmuLoader loader = new DanmuLoader(new DanmuController(new DanmakuView(App.instance), player));
        // oldRuns counts runs of the old syncer, whose start runs it once right away.
        List<Object> oldRuns = new ArrayList<>();
        (loader.syncer = new Syncer(() -> oldRuns.add(0), 1000)).start();
        // Task 17 must stop the old syncer and prepare the view, leaving the handler ready with
        // message 8 queued.
        task(17, loader);
        RenderHandler handler = loader.controller.danmakuView.handler;
        assertTrue(handler.ready && handler.hasMessages(8));
        // A message 5 due far in the future, which the next second must remove.
        handler.sendEmptyMessageDelayed(5, 60000);
        // After 1000 ms the old syncer has not run again, message 1 has set position to the
        // player's 1000 ms, and messages 5 and 8 are gone.
        idleFor(1000);
        assertEquals(1, oldRuns.size());
        assertEquals(1000, handler.position);
        assertFalse(handler.hasMessages(5) || handler.hasMessages(8));
        // With the player paused, task 18 leaves the queued message 5 in place.
        player.pause();
        handler.sendEmptyMessage(5);
        task(18, loader.controller);
        assertTrue(handler.hasMessages(5));
        // commit, not apply, so the preference is written before task 18 reads it.
        PreferenceManager.getDefaultSharedPreferences(App.instance).edit().putBoolean("danmu", false).commit();
        task(18, loader.controller);
        // With the danmu preference off, task 18 hides the view, which clears both shown flags and
        // queues message 9.
        assertFalse(loader.controller.danmakuView.danmakuVisible || handler.visible);
        assertTrue(handler.hasMessages(9));
    }

    @Test
    public void task25ReleasesSession() {
        ValueHolder holder = new ValueHolder();
        SessionManager manager = new SessionManager(App.instance);
        holder.value = manager;
        // Task 25 takes the SessionManager out of the holder and releases it, so the session is no
        // longer active.
        task(25, holder);
        assertFalse(manager.session.isActive());
    }

    @Test
    public void overlayShowsOnceInSidePanel() {
        OverlayView view = new OverlayView(App.instance);
        // Before any activity exists, show creates no panel.
        new OverlayHost(view).show();
        idleFor(0);
        assertNull(view.panel);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Give the view a nonzero size and a parent built on the activity.
        view.setMinimumWidth(100);
        view.setMinimumHeight(100);
        new FrameLayout(activity).addView(view);
        new OverlayHost(view).show();
        idleFor(0);
        PanelHolder panel = view.panel;
        // The view is now shown in a side dialog with focus, no dimming and END gravity.
        assertTrue(view.getParent() != null && panel.dialog.isShowing() && view.isFocused());
        assertEquals(0f, panel.dialog.getWindow().getAttributes().dimAmount, 0f);
        assertEquals(Gravity.END, panel.dialog.getWindow().getAttributes().gravity);
        // A further show reuses the existing panel instead of building another.
        new OverlayHost(view).show();
        idleFor(0);
        assertSame(panel, view.panel);
        // Task 7 dismisses the panel's dialog.
        task(7, panel);
        assertFalse(panel.dialog.isShowing());
    }

    @Test
    public void settleStepsUntilStoppedThenAppliesTarget() {
        View sheet = new View(App.instance);
        SideSheetBehavior behavior = new SideSheetBehavior();
        // The drag helper is mid-settle toward a left edge of 300, and the behavior starts in
        // state 2.
        behavior.viewDragHelper = new DragHelper(sheet);
        behavior.viewDragHelper.settleTo(300);
        behavior.state = 2;
        SettleTracker tracker = new SettleTracker(behavior);
        // settleTo posts the step runnable; after the first step runs, posted is still set.
        tracker.settleTo(3);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(tracker.posted);
        // With the clock moved one second ahead, the next steps end the drag, leaving the sheet at
        // 300 and the state at the target 3.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 1000);
        idleFor(0);
        assertEquals(Arrays.asList(300, 3), Arrays.asList(sheet.getLeft(), behavior.state));
        // posted was never reset, so settleTo(4) queues nothing and the state stays 3.
        tracker.settleTo(4);
        idleFor(0);
        assertEquals(3, behavior.state);
    }

    @Test
    public void task2SyncsHistory() {
        // Start with entries a and b, both at time 10.
        History.items.add(new History("a", 10));
        History.items.add(new History("b", 10));
        History newer = new History("a", 20);
        History added = new History("c", 1);
        // Task 2 merges by key: the newer entry for a replaces the old one, the older entry for b
        // is ignored, and c is appended.
        task(2, Arrays.asList(newer, new History("b", 5), added));
        assertEquals(Arrays.asList(newer, History.items.get(1), added), History.items);
        // The kept b entry still has its own time of 10, not 5.
        assertEquals(10, History.items.get(1).createTime);
    }

    @Test
    public void destroyedScriptSpiderReleasesItself() throws Exception {
        Spider spider = new Spider();
        // Task 11 must shut down the spider's executor, which awaitTermination confirms within
        // five seconds.
        task(11, spider);
        assertTrue(spider.executor.awaitTermination(5, TimeUnit.SECONDS));
    }

    @Test
    public void clockTickWritesTimeIntoViews() throws Exception {
        ClockUpdater clock = new ClockUpdater("HH:mm:ss");
        TextView view = new TextView(App.instance);
        int[] ticks = {0};
        clock.listener = () -> ticks[0]++;
        // A null entry in views must be skipped without failing.
        clock.views.addAll(Arrays.asList(null, view));
        // Starting from time 0 makes it visible when a tick refreshes date.
        clock.date.setTime(0);
        // start's tick arrives asynchronously, so the loop below sleeps in real time until the
        // main looper has a task queued.
        clock.start();
        while (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(10);
        // Stopping before the queue runs still lets the one queued tick run, so the listener fires
        // exactly once.
        clock.stop();
        idleFor(0);
        assertEquals(1, ticks[0]);
        // The tick set date to about the current time and wrote its formatted text into the
        // non-null view.
        assertTrue(Math.abs(clock.date.getTime() - System.currentTimeMillis()) < 60000);
        assertEquals(clock.format.format(clock.date), view.getText().toString());
    }

    @Test
    public void listIdleAndTextTasks() {
        ListResult result = new ListResult();
        List<Object> got = new ArrayList<>();
        result.callback = got::addAll;
        result.items.add("x");
        // Task 14 hands the result's items to its callback.
        task(14, result);
        IdleMonitor monitor = new IdleMonitor(() -> got.add("refresh"));
        // Below 300000 the monitor does nothing; at 300000 it runs the refresh action and resets
        // idleTime to 0.
        monitor.idleTime = 299999;
        task(15, monitor);
        monitor.idleTime = 300000;
        task(15, monitor);
        assertEquals(Arrays.asList("x", "refresh"), got);
        assertEquals(0, monitor.idleTime);
        TextSource source = new TextSource(App.instance);
        ClipboardManager clipboard = App.instance.getSystemService(ClipboardManager.class);
        source.setText("one");
        // Task 19 copies the source's text to the clipboard through a TextTask, and task 20 does
        // the same from the source directly.
        task(19, new TextTask(source));
        assertEquals("one", clipboard.getPrimaryClip().getItemAt(0).getText());
        source.setText("two");
        task(20, source);
        assertEquals("two", clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void tipRotatorShowsOneOfFirstEleven() {
        List<String> tips = new ArrayList<>();
        for (int i = 0; i < 9; i++) tips.add("tip" + i);
        TextView view = new TextView(App.instance);
        // With only nine tips, nothing is shown after ten seconds.
        new TipRotator(tips, view).start();
        idleFor(10000);
        assertEquals("", view.getText().toString());
        // Once there are 25 tips, every ten-second step shows one of the first eleven.
        for (int i = 9; i < 25; i++) tips.add("tip" + i);
        for (int i = 0; i < 30; i++) {
            idleFor(10000);
            assertTrue(tips.subList(0, 11).contains(view.getText().toString()));
        }
    }

    @Test
    public void completerDeliversResultOnce() {
        List<Object> got = new ArrayList<>();
        TaskCompleter completer = new TaskCompleter(got::add);
        // complete queues one PendingTask and posts its delivery.
        completer.complete("r");
        Object pending = completer.pendingTasks.get(0);
        // Running type 23, then the posted delivery, then delivering the same task again yields
        // the result once followed by a null, and leaves the list empty.
        task(23, completer);
        idleFor(0);
        task(22, pending);
        assertEquals(Arrays.asList("r", null), got);
        assertTrue(completer.pendingTasks.isEmpty());
        // A completer with no listener still empties its list once the posted delivery runs.
        TaskCompleter silent = new TaskCompleter(null);
        silent.complete("x");
        idleFor(0);
        assertTrue(silent.pendingTasks.isEmpty());
    }

    @Test
    public void scheduledJobRunsAfterDelay() {
        List<Object> runs = new ArrayList<>();
        // schedule(500) fires at exactly 500 ms: nothing has run at 499, and one run appears after
        // one more ms.
        new ScheduledJob(() -> runs.add(0)).schedule(500);
        idleFor(499);
        assertTrue(runs.isEmpty());
        idleFor(1);
        assertEquals(1, runs.size());
    }
}
