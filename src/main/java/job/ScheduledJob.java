package job;

import androidx.media3.exoplayer.mediacodec.oOoO0o0oOo0oO0Oo;

import com.fongmi.android.tw.App;

public final class ScheduledJob {

    private final Runnable work;

    public ScheduledJob(Runnable work) {
        this.work = work;
    }

    public void schedule(long delay) {
        App.postDelayed(new oOoO0o0oOo0oO0Oo(24, this), delay);
    }

    public void execute() {
        work.run();
    }
}
