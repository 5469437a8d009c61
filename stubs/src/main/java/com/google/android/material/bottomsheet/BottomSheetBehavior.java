// Stand-in for Material's BottomSheetBehavior; holds only the members this project calls (R8 field names kept).
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior<V extends View> {
    /** Peek height, state (3 expanded, 4 collapsed, 5 hidden), hideable, skip collapsed, fit to contents. */
    public int L;
    public int e = 4;
    public boolean b;
    public boolean I;
    public boolean J = true;

    /** Moves the child to the top that the state gives within its parent, and records the state. */
    public void startSettling(View child, int state, boolean isReleasingView) {
        int parentHeight = ((View) child.getParent()).getHeight();
        int top;
        if (state == 3) {
            top = J ? Math.max(0, parentHeight - child.getHeight()) : 0;
        } else if (state == 5) {
            top = parentHeight;
        } else {
            top = parentHeight - L;
        }
        child.offsetTopAndBottom(top - child.getTop());
        e = state;
    }
}
