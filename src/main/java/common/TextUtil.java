/*
 * String lookup and clipboard helpers that both go through App.instance.
 */
package common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.fongmi.android.tw.App;

public final class TextUtil {

    public static String getString(int resId, Object... args) {
        // args are applied as format arguments to the resource string.
        return App.instance.getString(resId, args);
    }

    // Copies the text to the clipboard.
    public static void process(CharSequence text) {
        ClipboardManager manager = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is given a null label and replaces the current primary clip.
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
