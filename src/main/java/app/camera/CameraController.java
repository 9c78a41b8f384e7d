/*
 * Opens the default camera, starts its preview and autofocus, and records the camera in a
 * CameraState that other threads can read. stop clears the volatile preview flag at once but
 * leaves the actual release to a single worker thread. The state fields are nulled there before
 * stopPreview and release are called.
 */
package app.camera;

import android.hardware.Camera;

import camera.AutoFocusManager;

import com.fongmi.android.tw.App;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CameraController {

    public final CameraState cameraState = new CameraState();
    /**
     * Volatile, so a flag cleared by stop on one thread is seen by readers on other threads.
     */
    public volatile boolean previewActive;
    public final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void start() {
        Camera camera = Camera.open();
        camera.startPreview();
        cameraState.camera = camera;
        cameraState.previewing = true;
        previewActive = true;
        // Each start creates a new AutoFocusManager for the freshly opened camera.
        new AutoFocusManager(camera).focus();
    }

    public void requestPreview(FrameReceiver receiver) {
        App.post(new OneShotPreviewTask(this, receiver, 0));
    }

    public void stop() {
        previewActive = false;
        // The single-thread executor runs stop requests one at a time, in the order they were
        // submitted.
        worker.submit(() -> {
            Camera camera = cameraState.camera;
            cameraState.previewing = false;
            cameraState.camera = null;
            camera.stopPreview();
            camera.release();
        });
    }
}
