/*
 * A Runnable that reposts itself: start runs the task right away on the caller's thread, and each
 * run then queues the next one through App.postDelayed.
 */
package sync;

import com.fongmi.android.tw.App;

// Runs a task now and then every period ms until stopped.
public final class Syncer implements Runnable {

    private final Runnable task;
    private final long period;
    private boolean stopped;

    public Syncer(Runnable task, long period) {
        this.task = task;
        this.period = period;
    }

    public void start() {
        run();
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public void run() {
        // stop only sets the flag, so a run already queued still fires once and returns here
        // without reposting.
        if (stopped) return;
        task.run();
        // The repost comes after the task, so a task that throws ends the cycle.
        App.postDelayed(this, period);
    }
}
