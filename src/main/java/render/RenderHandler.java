/*
 * Handler on a given looper that records the last position sent in message 1 and carries ready and
 * visible flags; any other message is dropped without effect.
 */
package render;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class RenderHandler extends Handler {

    public boolean ready;
    public boolean visible;
    public long position;

    public RenderHandler(Looper looper) {
        super(looper);
    }

    // Message 1 carries the player's position.
    @Override
    public void handleMessage(Message msg) {
        // The payload must be a Long, since a null obj fails when unboxed and any other type fails
        // the cast.
        if (msg.what == 1) position = (Long) msg.obj;
    }
}
