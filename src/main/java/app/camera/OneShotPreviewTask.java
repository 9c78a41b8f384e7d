/*
 * Arms delivery of a single preview frame to a FrameReceiver in two steps. Step 0 reads the
 * controller's previewActive flag and submits a step-1 copy to the worker. Step 1 points the
 * camera state's shared preview callback relay at the receiver and registers it.
 */
package app.camera;

import android.hardware.Camera;

public final class OneShotPreviewTask implements Runnable {

    public final CameraController owner;

    public final FrameReceiver holder;

    public final int index;

    public OneShotPreviewTask(CameraController owner, FrameReceiver holder, int index) {
        this.index = index;
        this.owner = owner;
        this.holder = holder;
    }

    // Step 0 hands a step-1 copy to the owner's worker; step 1 arms a one-shot preview callback.
    public final void run() {
        switch (this.index) {
            case 0:
                // When preview is inactive the request is dropped, not queued.
                if (owner.previewActive) {
                    OneShotPreviewTask task = new OneShotPreviewTask(owner, holder, 1);
                    owner.worker.submit(task);
                    return;
                }
                return;
            default:
                CameraState cameraState = owner.cameraState;
                Camera camera = cameraState.camera;
                // These are checked again on the worker: without a camera or an active preview,
                // nothing is armed and the receiver is left unset.
                if (camera != null && cameraState.previewing) {
                    PreviewCallbackRelay callback = cameraState.previewCallback;
                    // The relay is shared, so this replaces any receiver an earlier request left
                    // there.
                    callback.receiver = holder;
                    camera.setOneShotPreviewCallback(callback);
                    return;
                }
                return;
        }
    }
}
