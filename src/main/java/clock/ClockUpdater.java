/*
 * Keeps TextViews showing the current time in the given pattern. start schedules a TaskWrapper on
 * a new Timer, and on every tick the timer thread posts a code 12 task to the main looper. That
 * task updates the shared date, then the listener, then the views.
 */
package clock;

import android.widget.TextView;

import common.TaskWrapper;
import common.TickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

public final class ClockUpdater {

    public final Date date = new Date();
    public TickListener listener;
    public final List<TextView> views = new ArrayList<>();
    public final SimpleDateFormat format;
    private Timer timer;

    public ClockUpdater(String pattern) {
        format = new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public void start() {
        // Cancels any earlier timer first, so repeated starts leave only one running. A cancelled
        // Timer cannot be reused, which is why a new one is built.
        stop();
        timer = new Timer();
        // The first tick comes without delay, and later ticks follow every 1000 ms.
        timer.schedule(new TaskWrapper(this), 0, 1000);
    }

    public void stop() {
        if (timer != null) timer.cancel();
    }
}
