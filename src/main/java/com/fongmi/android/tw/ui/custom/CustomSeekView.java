/*
 * SeekBar that mirrors a MediaPlayer's duration and position. While the player plays, it
 * reschedules its own refresh through code 5.
 */
package com.fongmi.android.tw.ui.custom;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.SeekBar;

import androidx.media3.exoplayer.mediacodec.DispatchRunnable;

public class CustomSeekView extends SeekBar {

    /**
     * Static, so a change affects the next reschedule of every instance.
     */
    public static int updateDelay = 1000;

    public MediaPlayer player;

    public CustomSeekView(Context context) {
        super(context);
    }

    public void updateProgress() {
        setMax(player.getDuration());
        setProgress(player.getCurrentPosition());
        // The view's own postDelayed is used. The loop stops on the first refresh that finds the
        // player not playing.
        if (player.isPlaying()) postDelayed(new DispatchRunnable(5, this), updateDelay);
    }
}
