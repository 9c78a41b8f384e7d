package danmu;

import androidx.media3.exoplayer.mediacodec.oOoO0o0oOo0oO0Oo;

import sync.Syncer;

public final class DanmuLoader {

    public final DanmuController controller;
    public Syncer syncer;

    public DanmuLoader(DanmuController controller) {
        this.controller = controller;
    }

    public void load() {
        controller.danmakuView.oOoO0o0oOo0oO0Oo();
        syncer = new Syncer(new oOoO0o0oOo0oO0Oo(18, controller), 1000);
        syncer.start();
    }
}
