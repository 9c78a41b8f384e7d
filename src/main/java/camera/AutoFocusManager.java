/*
 * Starts autofocus on a camera and uses the focusing flag to stop requests from overlapping. The
 * listener it hands to the camera holds this manager as its owner, which lets code 16 clear the
 * flag and call focus again.
 */
package camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import app.camera.AutoFocusListener;

// Keeps the camera focusing: each answer posts task 16, which asks again.
public final class AutoFocusManager {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Camera camera;
    public final AutoFocusListener listener = new AutoFocusListener(this);
    public boolean focusing;

    public AutoFocusManager(Camera camera) {
        this.camera = camera;
    }

    public void focus() {
        // While a request is outstanding, repeated calls issue no new autoFocus until something
        // clears the flag.
        if (focusing) return;
        focusing = true;
        camera.autoFocus(listener);
    }
}
