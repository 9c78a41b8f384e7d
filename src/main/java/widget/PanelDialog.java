/*
 * Dialog whose constructor sets its window gravity to END at once, so every instance opens at the
 * end edge before show is called.
 */
package widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

// A side sheet: the dialog's window stands at the end of the screen.
public class PanelDialog extends Dialog {

    public PanelDialog(Context context) {
        super(context);
        getWindow().setGravity(Gravity.END);
    }
}
