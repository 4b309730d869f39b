/*
 * Adds no behaviour to ProgressBar; the three constructors let it be built from code or inflated
 * from XML with attributes and a default style.
 */
package welbemex.tordelor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Busy spinner, shown while a list has nothing to show yet.
 */
public class BusyBox extends ProgressBar {
    public BusyBox(Context context) {
        super(context);
    }

    public BusyBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BusyBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
