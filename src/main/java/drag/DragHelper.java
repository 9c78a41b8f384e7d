/*
 * Slides a view horizontally with an OverScroller. settleTo starts the scroll, and repeated
 * continueSettling calls apply each step until it ends.
 */
package drag;

import android.view.View;
import android.widget.OverScroller;

// Moves a view sideways to a target left edge.
public final class DragHelper {

    private final View view;
    private final OverScroller scroller;

    public DragHelper(View view) {
        this.view = view;
        scroller = new OverScroller(view.getContext());
    }

    public void settleTo(int left) {
        // Scrolls from the current left edge by the difference to the target, using the scroller's
        // default duration.
        scroller.startScroll(view.getLeft(), 0, left - view.getLeft(), 0);
    }

    // Steps the view; returns whether it still moves.
    public boolean continueSettling() {
        boolean moving = scroller.computeScrollOffset();
        // Offsets by the gap between the scroller's x and the current left, so each step lands the
        // view exactly on the computed position.
        view.offsetLeftAndRight(scroller.getCurrX() - view.getLeft());
        return moving;
    }
}
