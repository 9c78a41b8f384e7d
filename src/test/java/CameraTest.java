import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;

import app.camera.CameraController;

import camera.AutoFocusManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    @Test
    public void startKeepsFocusing() {
        CameraController controller = new CameraController();
        controller.start();
        Camera camera = controller.cameraState.camera;
        ShadowCamera shadow = shadowOf(camera);
        assertTrue(shadow.isPreviewing());
        for (boolean success : new boolean[] {true, false}) {
            assertTrue(shadow.hasRequestedAutoFocus());
            shadow.invokeAutoFocusCallback(success, camera);
            assertFalse(shadow.hasRequestedAutoFocus());
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shadow.hasRequestedAutoFocus());
        AutoFocusManager manager = new AutoFocusManager(Camera.open());
        manager.focusing = true;
        manager.focus();
        assertFalse(shadowOf(manager.camera).hasRequestedAutoFocus());
    }

    private static void settle(CameraController controller) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        controller.worker.submit(() -> { }).get();
    }

    @Test
    public void nextFrameReachesLatestReceiver() throws Exception {
        CameraController controller = new CameraController();
        controller.start();
        Camera camera = controller.cameraState.camera;
        List<byte[]> first = new ArrayList<>();
        List<byte[]> second = new ArrayList<>();
        controller.requestPreview(first::add);
        controller.requestPreview(second::add);
        settle(controller);
        byte[] frame = {1, 2};
        shadowOf(camera).invokePreviewCallback(frame);
        assertTrue(first.isEmpty());
        assertSame(frame, second.get(0));
    }

    @Test
    public void noFrameAfterStop() throws Exception {
        CameraController controller = new CameraController();
        controller.start();
        Camera camera = controller.cameraState.camera;
        controller.stop();
        List<byte[]> frames = new ArrayList<>();
        controller.requestPreview(frames::add);
        settle(controller);
        shadowOf(camera).invokePreviewCallback(new byte[] {1});
        assertTrue(frames.isEmpty());
        assertTrue(shadowOf(camera).isReleased());
    }
}
