/*
 * Spider subclass whose destroy queues a code 3 task on its own single-thread executor, and that
 * task shuts the executor down.
 */
package com.fongmi.quickjs.crawler;

import androidx.media3.exoplayer.mediacodec.DispatchRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// A script spider: its work runs on its own script thread.
public class Spider extends com.github.catvod.crawler.Spider {

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void destroy() {
        // Queued behind work already submitted to the same executor, so that work runs before the
        // shutdown.
        executor.submit(new DispatchRunnable(3, this));
    }

    public static void release(Spider spider) {
        // shutdown lets tasks already queued finish but rejects any new submissions.
        spider.executor.shutdown();
    }
}
