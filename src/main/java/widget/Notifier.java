/*
 * Shows text as a short Toast on the App.instance context, so App.instance must already be set.
 */
package widget;

import android.widget.Toast;

import com.fongmi.android.tw.App;

public final class Notifier {

    public static void show(String text) {
        Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show();
    }
}
