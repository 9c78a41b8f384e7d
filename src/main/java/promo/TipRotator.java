package promo;

import android.widget.TextView;

import androidx.media3.exoplayer.mediacodec.oOoO0o0oOo0oO0Oo;

import com.fongmi.android.tw.App;

import java.util.List;

public final class TipRotator {

    public final List<String> tips;
    public final Binding binding;
    public final Runnable rotateTask = new oOoO0o0oOo0oO0Oo(21, this);

    public TipRotator(List<String> tips, TextView tipView) {
        this.tips = tips;
        this.binding = new Binding(tipView);
    }

    public void start() {
        App.post(rotateTask);
    }

    public static final class Binding {

        public final TextView tipView;

        public Binding(TextView tipView) {
            this.tipView = tipView;
        }
    }
}
