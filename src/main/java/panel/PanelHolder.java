/*
 * Wraps the view given to its constructor in a PanelDialog built on App.instance.activity. code 7
 * dismisses it.
 */
package panel;

import android.app.Dialog;
import android.view.View;

import com.fongmi.android.tw.App;

import widget.PanelDialog;

public final class PanelHolder {

    public final Dialog dialog;

    public PanelHolder(View view) {
        // Needs a current activity; code 6 checks for one before creating this holder.
        dialog = new PanelDialog(App.instance.activity);
        dialog.setContentView(view);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
