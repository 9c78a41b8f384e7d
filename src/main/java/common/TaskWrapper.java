package common;

import androidx.media3.exoplayer.mediacodec.oOoO0o0oOo0oO0Oo;

import com.fongmi.android.tw.App;

import java.util.TimerTask;

public final class TaskWrapper extends TimerTask {

    public final Object target;

    public TaskWrapper(Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        App.post(new oOoO0o0oOo0oO0Oo(12, this));
    }
}
