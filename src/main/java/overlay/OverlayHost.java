package overlay;

import androidx.media3.exoplayer.mediacodec.oOoO0o0oOo0oO0Oo;

import com.fongmi.android.tw.App;

public final class OverlayHost {

    public final OverlayView overlayView;

    public OverlayHost(OverlayView overlayView) {
        this.overlayView = overlayView;
    }

    public void show() {
        App.post(new oOoO0o0oOo0oO0Oo(6, this));
    }
}
