/*
 * Packs an integer code and an object into one immutable Runnable, so many classes can queue work
 * through a single type. A caller builds an instance with its own code and posts it to the main
 * looper, a view or an executor, and run() then switches on that code. Several branches keep a
 * loop going because the method they call posts a fresh instance: code 5 from updateProgress, 21
 * through rotateTask and 3 from the script spider's destroy. Others undo a flag that an earlier
 * call set, such as 8 for confirmExit and 16 for focusing. Every branch runs on whichever thread
 * executes the task, and only code 0 takes a lock.
 */
package androidx.media3.exoplayer.mediacodec;

import android.app.Dialog;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.exoplayer.video.CompositingVideoSinkProvider;

import app.camera.AutoFocusListener;
import camera.AutoFocusManager;

import clock.ClockUpdater;

import com.baobao.hjf.ty.R;
import com.fongmi.android.tw.App;
import com.fongmi.android.tw.bean.History;
import com.fongmi.android.tw.ui.activity.MainActivity;
import com.fongmi.android.tw.ui.custom.CustomSeekView;
import com.fongmi.quickjs.crawler.Spider;
import com.github.catvod.utils.Prefs;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.timepicker.oOoO0o0oOo0oO0Oo;
import com.jeffmony.m3u8library.VideoProcessManager;
import com.jeffmony.m3u8library.listener.IVideoTransformListener;

import common.TaskWrapper;
import common.TextUtil;
import common.TickListener;

import danmu.DanmuController;
import danmu.DanmuLoader;

import drag.DragHelper;

import holder.ValueHolder;

import java.security.SecureRandom;
import java.util.Date;
import java.util.List;

import job.ScheduledJob;

import master.flame.danmaku.ui.widget.DanmakuView;

import monitor.IdleMonitor;

import org.chromium.net.AndroidTelephonyManagerBridge;
import org.chromium.net.ProxyChangeListener;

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

import task.PendingTask;
import task.TaskCompleter;
import task.TaskListener;

import widget.Notifier;

/**
 * Runs one of many actions chosen by the type code, casting the payload to whatever that branch
 * expects. A payload of the wrong type fails with ClassCastException only when run() executes, and
 * any code not listed falls to the last branch.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run(). Both fields are final, so one instance can be posted many times
     * with the same effect, as TipRotator does.
     */
    public final int taskType;
    /**
     * Stored as Object and cast only when run() executes, so a mismatch is never caught at
     * construction.
     */
    public final Object payload;

    public DispatchRunnable(int taskType, Object payload) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                final AsynchronousMediaCodecCallback dispatch = (AsynchronousMediaCodecCallback) payload;
                // The check and decrement run under the lock, so concurrent runs cannot both see
                // the same count. Nothing changes once the flag is set. Otherwise a count reaching
                // exactly zero makes the call, and going below zero reports an
                // IllegalStateException instead, so extra runs surface as an error rather than a
                // second call.
                synchronized (dispatch.lock) {
                    if (!dispatch.shutDown) {
                        long v = dispatch.pendingFlushCount - 1;
                        dispatch.pendingFlushCount = v;
                        if (v > 0) {
                            return;
                        }
                        if (v < 0) {
                            dispatch.setInternalException(new IllegalStateException());
                            return;
                        }
                        // flushInternal runs while still holding dispatch.lock, so it cannot
                        // interleave with another run of this case.
                        dispatch.flushInternal();
                    }
                }
                return;
            }
            case 1: {
                final CompositingVideoSinkProvider dispatch = (CompositingVideoSinkProvider) payload;
                CompositingVideoSinkProvider.oOoOoOoOoOoOoO0o(dispatch);
                return;
            }
            case 2: {
                final List dispatch = (List) payload;
                // The raw List is handed to History.sync, which iterates it as History items. An
                // element of any other type fails there with ClassCastException.
                History.sync(dispatch);
                return;
            }
            case 3: {
                final Spider dispatch = (Spider) payload;
                // This task is submitted to the spider's own executor by destroy, so the shutdown
                // happens only after work queued earlier on that executor has run.
                Spider.release(dispatch);
                return;
            }
            case 4: {
                final oOoO0o0oOo0oO0Oo dispatch = (oOoO0o0oOo0oO0Oo) payload;
                dispatch.OoOoOo0O0o0oO0o0();
                return;
            }
            case 5: {
                final CustomSeekView dispatch = (CustomSeekView) payload;
                // updateProgress posts another code 5 task for this view while the player is
                // playing, so this case drives a refresh loop that ends once playback stops.
                dispatch.updateProgress();
                return;
            }
            case 6: {
                final OverlayHost dispatch = (OverlayHost) payload;
                final OverlayView view = dispatch.overlayView;
                // The panel is built only once: it is assigned after showing, so a later run sees
                // it set and does nothing. Without a current activity nothing is attempted.
                if (view.panel == null && App.instance.activity != null) {
                    // A view can have only one parent, so it is detached before being wrapped in
                    // the new holder.
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    // PanelHolder builds its dialog on App.instance.activity, which the condition
                    // above has just checked is non-null.
                    final PanelHolder bindForSideSheet = new PanelHolder(view);
                    final Dialog dialog = bindForSideSheet.dialog;
                    // A dim amount of zero leaves the content behind the dialog undarkened.
                    dialog.getWindow().setDimAmount(0.0f);
                    dialog.show();
                    view.panel = bindForSideSheet;
                    // Queued rather than run inline, so it executes after this task returns.
                    App.post(view.showTask);
                }
                return;
            }
            case 7: {
                final PanelHolder dispatch = (PanelHolder) payload;
                dispatch.dismiss();
                return;
            }
            case 8: {
                final MainActivity dispatch = (MainActivity) payload;
                // This task is posted 2000 ms after the first back press, so clearing the flag
                // closes the window for an exiting second press.
                dispatch.confirmExit = false;
                return;
            }
            case 9: {
                final IVideoTransformListener dispatch = (IVideoTransformListener) payload;
                VideoProcessManager.oOoOoOo0oOo0o0oO(dispatch);
                return;
            }
            case 10: {
                final SettleTracker dispatch = (SettleTracker) payload;
                // Cleared first so a later settle request can post this task again.
                dispatch.posted = false;
                final SideSheetBehavior sideSheetBehavior = dispatch.behavior;
                final DragHelper viewDragHelper = sideSheetBehavior.viewDragHelper;
                // While the drag helper still has movement left, another step is requested toward
                // the same target. The target state is applied only once movement stops and the
                // state equals 2.
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    dispatch.settleTo(dispatch.targetState);
                    return;
                }
                if (sideSheetBehavior.state == 2) {
                    sideSheetBehavior.setStateInternal(dispatch.targetState);
                    return;
                }
                return;
            }
            case 11: {
                final com.github.catvod.crawler.Spider dispatch = (com.github.catvod.crawler.Spider) payload;
                // The script Spider overrides destroy to queue a code 3 task on its executor,
                // while the base class destroy does nothing.
                dispatch.destroy();
                return;
            }
            case 12: {
                // TaskWrapper.run posts this code with itself, so its target must be a
                // ClockUpdater or the cast fails before the try block is entered.
                final ClockUpdater updater = (ClockUpdater) ((TaskWrapper) payload).target;
                // The shared Date is updated before the listener and every view, so all of them
                // see the same instant.
                Date date = updater.date;
                // Any exception is swallowed: a failure leaves the remaining views unchanged for
                // this tick but does not escape run().
                try {
                    date.setTime(System.currentTimeMillis());
                    TickListener timeDateChangedListener = updater.listener;
                    if (timeDateChangedListener != null) {
                        timeDateChangedListener.onTick();
                    }

                    // Null entries in views are skipped rather than ending the loop, and format is
                    // called again for each view.
                    for (TextView textView : updater.views) {
                        if (textView != null) {
                            textView.setText(updater.format.format(date));
                        }
                    }
                } catch (Exception ignored) {

                }
                return;
            }
            case 13: {
                // The payload must be a String. It fills the format arguments of
                // R.string.remove_ads_num, and the result is passed to Notifier.show.
                Notifier.show(TextUtil.getString(R.string.remove_ads_num, (String) payload));
                return;
            }
            case 14: {
                final ListResult dispatch = (ListResult) payload;
                // The callback is invoked on the thread that runs this task, with the items held
                // in the same ListResult.
                dispatch.callback.onList(dispatch.items);
                return;
            }
            case 15: {
                final IdleMonitor dispatch = (IdleMonitor) payload;
                // Refreshes only once idleTime reaches 300000, then resets it to zero, so the next
                // refresh needs the full amount again.
                if (dispatch.idleTime >= 300000L) {
                    dispatch.client.refresh();
                    dispatch.idleTime = 0L;
                }

                return;
            }
            case 16: {
                // focus() returns at once while focusing is set, so it is cleared first; otherwise
                // no new autoFocus request would be made.
                final AutoFocusManager dispatch = ((AutoFocusListener) payload).owner;
                dispatch.focusing = false;
                dispatch.focus();
                return;
            }
            case 17: {
                final DanmuLoader dispatch = (DanmuLoader) payload;
                final Syncer syncer = dispatch.syncer;
                // Any earlier syncer is stopped before loading, so it is not left running while
                // the new load starts.
                if (syncer != null) {
                    syncer.stop();
                }

                // load prepares the view, then creates and starts a new Syncer built from a code
                // 18 task for the controller and the value 1000.
                dispatch.load();
                return;
            }
            case 18: {
                final DanmuController dispatch = (DanmuController) payload;
                final DanmakuView danmakuView = dispatch.danmakuView;
                if (danmakuView != null) {
                    // Position sync happens only while playing and when the view's handler is
                    // ready.
                    if (dispatch.isPlaying()) {
                        if (danmakuView.handler != null && danmakuView.handler.ready) {
                            final long position = dispatch.getPosition();
                            // Pending messages and callbacks are cleared before message 1 with the
                            // current position is sent, so stale queued work cannot run after it.
                            Handler handler = danmakuView.handler;
                            if (handler == null) {
                                danmakuView.prepare();
                                handler = danmakuView.handler;
                            } else handler.removeCallbacksAndMessages(null);
                            if (handler != null) handler.obtainMessage(1, position).sendToTarget();
                        }
                    }

                    // The "danmu" preference defaults to true when unset.
                    if (Prefs.getBoolean("danmu", true)) {
                        danmakuView.danmakuVisible = true;
                        danmakuView.clearFlag = false;
                        final RenderHandler drawHandler = danmakuView.handler;
                        if (drawHandler != null) {
                            // Message 8 is sent only on a change from hidden. Any queued 8 and 9
                            // messages are cleared first, so only this one remains.
                            if (!drawHandler.visible) {
                                drawHandler.visible = true;
                                drawHandler.removeMessages(8);
                                drawHandler.removeMessages(9);
                                drawHandler.obtainMessage(8, null).sendToTarget();
                            }
                        }
                    } else {
                        // When the preference is off, hide is called instead of the visibility
                        // steps above.
                        danmakuView.hide();
                    }
                }
                return;
            }
            case 19: {
                final TextTask dispatch = (TextTask) payload;
                // The source view's current text is copied to the clipboard through
                // TextUtil.process.
                TextUtil.process(dispatch.source.getText());
                return;
            }
            case 20: {
                final TextSource dispatch = (TextSource) payload;
                // Same as code 19, but the payload is the TextSource view itself rather than a
                // TextTask wrapping it.
                TextUtil.process(dispatch.getText());
                return;
            }

            case 21: {
                final TipRotator dispatch = (TipRotator) payload;
                // Reposted every 10000 ms before the text changes, so rotation keeps going even
                // when the list is too short to pick from.
                App.postDelayed(dispatch.rotateTask, 10000L);
                // With fewer than 10 tips the text is left alone. For example, 10 tips gives a
                // bound of 10 and indices 0–9, while 25 tips gives a bound of 11 and indices 0–10.
                if (!dispatch.tips.isEmpty() && dispatch.tips.size() >= 10) {
                    // pick among the first entries without going past the end of the list
                    dispatch.binding.tipView.setText(dispatch.tips.get(new SecureRandom()
                            .nextInt(Math.min(dispatch.tips.size(), 11))));
                }
                return;
            }
            case 22: {
                final PendingTask dispatch = (PendingTask) payload;
                // The done flag makes completion happen once. The listener, if any, gets the
                // result, the task leaves the owner's pending list, and then done is set. A null
                // listener still gets the task removed.
                if (!dispatch.done) {
                    final TaskListener listener = dispatch.listener;
                    if (listener != null) {
                        listener.onComplete(dispatch.result);
                    }
                    dispatch.owner.pendingTasks.remove(dispatch);
                    dispatch.done = true;
                }
                return;
            }
            case 23: {
                final TaskCompleter dispatch = (TaskCompleter) payload;
                // complete is called with null as its argument.
                dispatch.complete(null);
                return;
            }
            case 24: {
                final ScheduledJob dispatch = (ScheduledJob) payload;
                // The wrapped work runs on the thread running this task, which is the main thread
                // when it was queued by ScheduledJob.schedule.
                dispatch.execute();
                return;
            }
            case 25: {
                final ValueHolder holder = (ValueHolder) payload;
                // holder.value must be a SessionManager; it is unwrapped here and passed to the
                // static release.
                SessionManager.release((SessionManager) holder.value);
                // Breaking out of the switch has the same effect as the return used by the other
                // branches.
                break;

            }
            case 26: {
                AndroidTelephonyManagerBridge dispatch = (AndroidTelephonyManagerBridge) payload;
                AndroidTelephonyManagerBridge.oOoOoOoOoOoOoO0o(dispatch);
                break;
            }
            // Every type code not matched above, including out-of-range ones, lands here and needs
            // a ProxyChangeListener payload.
            default: {
                ProxyChangeListener dispatch = (ProxyChangeListener) this.payload;
                ProxyChangeListener.oOoOoOoOoOoOoO0o(dispatch);
                break;
            }

        }
    }
}
