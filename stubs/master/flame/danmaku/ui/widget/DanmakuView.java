// Stand-in for the danmaku library's view: holds its render handler and shown flags, draws nothing.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import render.RenderHandler;

public class DanmakuView extends View {

    public RenderHandler handler;
    public boolean danmakuVisible;
    public boolean clearFlag;

    public DanmakuView(Context context) {
        super(context);
    }

    /**
     * Builds the handler on the main looper and marks it ready at once, whereas the danmaku
     * library's prepare starts its own drawing thread.
     */
    public void prepare() {
        handler = new RenderHandler(Looper.getMainLooper());
        handler.ready = true;
    }

    public void hide() {
        danmakuVisible = false;
        RenderHandler handler = this.handler;
        if (handler != null && handler.visible) {
            handler.visible = false;
            handler.removeMessages(8);
            handler.removeMessages(9);
            handler.obtainMessage(9).sendToTarget();
        }
    }
}
