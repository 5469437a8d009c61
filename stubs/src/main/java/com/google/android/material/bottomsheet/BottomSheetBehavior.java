// Stand-in for Material's BottomSheetBehavior; holds only the members this project calls.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior<V extends View> {
    /** The state is 3 expanded, 4 collapsed or 5 hidden. */
    public int peekHeight;
    public int state = 4;
    public boolean hideable;
    public boolean skipCollapsed;
    public boolean fitToContents = true;

    /** Moves the child to the top that the state gives within its parent, and records the state. */
    public void startSettling(View child, int state, boolean isReleasingView) {
        int parentHeight = ((View) child.getParent()).getHeight();
        int top;
        if (state == 3) {
            top = fitToContents ? Math.max(0, parentHeight - child.getHeight()) : 0;
        } else if (state == 5) {
            top = parentHeight;
        } else {
            top = parentHeight - peekHeight;
        }
        // Jumps there at once, where the library slides the sheet, reporting a settling state
        // until it arrives.
        child.offsetTopAndBottom(top - child.getTop());
        this.state = state;
    }
}
