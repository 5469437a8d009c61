package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

// Stand-in for ConstraintLayout's ConstraintLayout, here a plain RelativeLayout.
// It holds only the members this project calls: the XML constructor (callers use the platform API).
public class ConstraintLayout extends RelativeLayout {
    /**
     * Unlike ConstraintLayout, app:layout_constraint attributes go unread here.
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
