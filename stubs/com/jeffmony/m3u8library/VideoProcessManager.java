// Stand-in for the m3u8 library's VideoProcessManager: reports the transform as finished.
package com.jeffmony.m3u8library;

import com.jeffmony.m3u8library.listener.IVideoTransformListener;

public final class VideoProcessManager {

    public static void oOoOoOo0oOo0o0oO(IVideoTransformListener listener) {
        listener.onTransformFinished();
    }
}
