/*
 * Records itself as App.instance.activity while resumed, and lets back leave the activity only on
 * a second press within a time window.
 */
package com.fongmi.android.tw.ui.activity;

import android.app.Activity;

import androidx.media3.exoplayer.mediacodec.DispatchRunnable;

import com.fongmi.android.tw.App;

public class MainActivity extends Activity {

    public boolean confirmExit;

    @Override
    protected void onResume() {
        super.onResume();
        // The activity is cleared again on pause, so code 6 builds no dialog while no activity is
        // resumed.
        App.instance.activity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        App.instance.activity = null;
    }

    // A second press within 2000 ms exits; task 8 clears the flag after that.
    @Override
    public void onBackPressed() {
        if (confirmExit) {
            super.onBackPressed();
            return;
        }
        confirmExit = true;
        // The task holds this activity, so it still runs and resets the flag even if the activity
        // has gone away in the meantime.
        App.postDelayed(new DispatchRunnable(8, this), 2000);
    }
}
