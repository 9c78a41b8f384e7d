/*
 * Wraps a Runnable so it can be run later on the main thread through code 24.
 */
package job;

import androidx.media3.exoplayer.mediacodec.DispatchRunnable;

import com.fongmi.android.tw.App;

public final class ScheduledJob {

    private final Runnable work;

    public ScheduledJob(Runnable work) {
        this.work = work;
    }

    public void schedule(long delay) {
        // The delay is in milliseconds, as Handler.postDelayed takes.
        App.postDelayed(new DispatchRunnable(24, this), delay);
    }

    public void execute() {
        work.run();
    }
}
