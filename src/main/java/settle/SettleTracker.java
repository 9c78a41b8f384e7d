/*
 * Records the newest requested sheet state and posts one type-10 DispatchRunnable through the app;
 * the posted flag keeps repeated calls from queuing more, so they only overwrite targetState.
 */
package settle;

import androidx.media3.exoplayer.mediacodec.DispatchRunnable;

import com.fongmi.android.tw.App;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleTracker {

    public final SideSheetBehavior behavior;
    public int targetState;
    public boolean posted;

    public SettleTracker(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }

    public void settleTo(int state) {
        targetState = state;
        // Nothing in this class clears posted, so once set, later calls only change targetState.
        if (posted) return;
        posted = true;
        App.post(new DispatchRunnable(10, this));
    }
}
