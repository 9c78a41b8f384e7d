/*
 * Creates a MediaSession tagged "player" and makes it active at once; the static release call
 * deactivates it and then releases it.
 */
package session;

import android.content.Context;
import android.media.session.MediaSession;

public final class SessionManager {

    public final MediaSession session;

    public SessionManager(Context context) {
        session = new MediaSession(context, "player");
        session.setActive(true);
    }

    /**
     * A null manager throws here, and the session must not be used after this call.
     */
    public static void release(SessionManager manager) {
        manager.session.setActive(false);
        manager.session.release();
    }
}
