/*
 * TimerTask that moves each tick from the timer thread to the main looper by posting a code 12
 * task with itself. Its target must therefore be a ClockUpdater.
 */
package common;

import androidx.media3.exoplayer.mediacodec.DispatchRunnable;

import com.fongmi.android.tw.App;

import java.util.TimerTask;

/**
 * target is typed as Object; only code 12 casts it.
 */
public final class TaskWrapper extends TimerTask {

    public final Object target;

    public TaskWrapper(Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        App.post(new DispatchRunnable(12, this));
    }
}
