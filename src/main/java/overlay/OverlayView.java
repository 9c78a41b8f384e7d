/*
 * FrameLayout that stores the PanelHolder showing it and a task that requests focus, which code 6
 * posts after the dialog opens.
 */
package overlay;

import android.content.Context;
import android.widget.FrameLayout;

import panel.PanelHolder;

public class OverlayView extends FrameLayout {

    public PanelHolder panel;
    public final Runnable showTask = this::requestFocus;

    public OverlayView(Context context) {
        super(context);
        // Focusable in touch mode, so the posted requestFocus can succeed even when the device is
        // in touch mode.
        setFocusableInTouchMode(true);
    }
}
