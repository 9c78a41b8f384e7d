/*
 * Forwards each camera preview frame to receiver, ignoring the camera argument. receiver must be
 * set before frames arrive.
 */
package app.camera;

import android.hardware.Camera;

public final class PreviewCallbackRelay implements Camera.PreviewCallback {

    public FrameReceiver receiver;

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        receiver.onFrame(data);
    }
}
