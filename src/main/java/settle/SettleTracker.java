package settle;

import androidx.media3.exoplayer.mediacodec.oOoO0o0oOo0oO0Oo;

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
        if (posted) return;
        posted = true;
        App.post(new oOoO0o0oOo0oO0Oo(10, this));
    }
}
