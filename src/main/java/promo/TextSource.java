/*
 * TextView subclass whose text codes 19 and 20 copy to the clipboard.
 */
package promo;

import android.content.Context;
import android.widget.TextView;

public class TextSource extends TextView {

    public TextSource(Context context) {
        super(context);
    }
}
