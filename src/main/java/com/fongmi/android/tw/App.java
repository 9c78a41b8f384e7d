/*
 * Application subclass that exposes a static instance set in onCreate and the activity
 * MainActivity records while it is resumed. It also offers helpers that queue work on the main
 * thread.
 */
package com.fongmi.android.tw;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class App extends Application {

    public static App instance;

    public Activity activity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static void post(Runnable task) {
        // A new Handler is made on every call, but all of them share the main looper, so tasks
        // queued through post run in posting order on the main thread.
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void postDelayed(Runnable task, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delay);
    }
}
