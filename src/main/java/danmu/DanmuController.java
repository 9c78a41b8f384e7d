/*
 * Pairs a DanmakuView with a MediaPlayer so that code 18 can read the play state and position from
 * one object.
 */
package danmu;

import android.media.MediaPlayer;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class DanmuController {

    public DanmakuView danmakuView;
    public MediaPlayer player;

    public DanmuController(DanmakuView danmakuView, MediaPlayer player) {
        this.danmakuView = danmakuView;
        this.player = player;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public long getPosition() {
        // The player's int position in milliseconds, widened to long.
        return player.getCurrentPosition();
    }
}
