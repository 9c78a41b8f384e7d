/*
 * Shows its OverlayView in a dialog by posting a code 6 task to the main thread.
 */
package overlay;

import androidx.media3.exoplayer.mediacodec.DispatchRunnable;

import com.fongmi.android.tw.App;

public final class OverlayHost {

    public final OverlayView overlayView;

    public OverlayHost(OverlayView overlayView) {
        this.overlayView = overlayView;
    }

    public void show() {
        // Posting means the dialog is built on the main thread, and only once, because later runs
        // find panel set.
        App.post(new DispatchRunnable(6, this));
    }
}
