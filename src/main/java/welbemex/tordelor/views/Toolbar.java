/*
 * Adds no behaviour to the appcompat Toolbar; the three constructors let layouts inflate it from
 * XML with attributes and a default style.
 */
package welbemex.tordelor.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's toolbar. An appcompat Toolbar, so Material's badge utilities can anchor badges to its
 * action items.
 */
public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
