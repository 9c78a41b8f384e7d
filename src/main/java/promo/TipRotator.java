/*
 * Shows a random tip in a TextView every 10000 ms through code 21, whose single rotateTask reposts
 * itself on each run.
 */
package promo;

import android.widget.TextView;

import androidx.media3.exoplayer.mediacodec.DispatchRunnable;

import com.fongmi.android.tw.App;

import java.util.List;

public final class TipRotator {

    public final List<String> tips;
    public final Binding binding;
    /**
     * One instance is reused for every run. Since each run reposts it, the rotation goes on after
     * start.
     */
    public final Runnable rotateTask = new DispatchRunnable(21, this);

    public TipRotator(List<String> tips, TextView tipView) {
        this.tips = tips;
        this.binding = new Binding(tipView);
    }

    public void start() {
        // Each call queues another rotateTask, so calling start twice leaves two loops running
        // side by side.
        App.post(rotateTask);
    }

    public static final class Binding {

        public final TextView tipView;

        public Binding(TextView tipView) {
            this.tipView = tipView;
        }
    }
}
