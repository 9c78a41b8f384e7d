/*
 * Receives the raw bytes of each preview frame, as forwarded by PreviewCallbackRelay.
 */
package app.camera;

public interface FrameReceiver {

    void onFrame(byte[] data);
}
