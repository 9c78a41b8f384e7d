// Stand-in for the danmaku library's view: holds its render handler and shown flags, draws nothing.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import render.RenderHandler;

public class DanmakuView extends View {

    public RenderHandler oOoOoO0oOoO0OoOo;
    public boolean oOoOo0O0Oo0O0o0o;
    public boolean OoOo0OoO0OoO0oO0;

    public DanmakuView(Context context) {
        super(context);
    }

    public void oOoO0o0oOo0oO0Oo() {
        oOoOoO0oOoO0OoOo = new RenderHandler(Looper.getMainLooper());
        oOoOoO0oOoO0OoOo.ready = true;
    }

    public void oOoOoOo0oOo0o0oO() {
        oOoOo0O0Oo0O0o0o = false;
        RenderHandler handler = oOoOoO0oOoO0OoOo;
        if (handler != null && handler.visible) {
            handler.visible = false;
            handler.removeMessages(8);
            handler.removeMessages(9);
            handler.obtainMessage(9).sendToTarget();
        }
    }
}
