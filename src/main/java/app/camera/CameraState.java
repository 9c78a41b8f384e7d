/*
 * Shared camera state whose volatile fields let CameraController's worker thread and other threads
 * see each other's writes.
 */
package app.camera;

import android.hardware.Camera;

public final class CameraState {

    public volatile Camera camera;
    public volatile boolean previewing;
    public final PreviewCallbackRelay previewCallback = new PreviewCallbackRelay();
}
