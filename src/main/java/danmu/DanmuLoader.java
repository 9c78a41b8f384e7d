/*
 * Prepares the controller's view and starts a Syncer that repeatedly runs code 18 for the
 * controller. code 17 stops any earlier syncer before calling load.
 */
package danmu;

import androidx.media3.exoplayer.mediacodec.DispatchRunnable;

import sync.Syncer;

public final class DanmuLoader {

    public final DanmuController controller;
    public Syncer syncer;

    public DanmuLoader(DanmuController controller) {
        this.controller = controller;
    }

    public void load() {
        controller.danmakuView.prepare();
        // Each load replaces syncer, so the previous one must be stopped first, as code 17 does.
        syncer = new Syncer(new DispatchRunnable(18, controller), 1000);
        syncer.start();
    }
}
