/*
 * Passes autofocus completion to the owning manager's handler as a DispatchRunnable tagged 16 that
 * wraps this listener, so follow-up work runs from that handler's queue.
 */
package app.camera;

import android.hardware.Camera;
import androidx.media3.exoplayer.mediacodec.DispatchRunnable;
import camera.AutoFocusManager;

public final class AutoFocusListener implements Camera.AutoFocusCallback {

    public final AutoFocusManager owner;

    public AutoFocusListener(AutoFocusManager owner) {
        this.owner = owner;
    }

    public final void onAutoFocus(boolean success, Camera camera) {
        // Neither the success flag nor the camera is passed on; only this listener reaches the
        // runnable.
        owner.handler.post(new DispatchRunnable(16, this));
    }
}
