// Stand-in for androidx.core's ViewCompat accessibility calls (R8 name m0_2); holds only the members this project calls.
package app.view;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

public final class m0_2 {
    private m0_2() {}

    public static View.AccessibilityDelegate c(View view) {
        return view.getAccessibilityDelegate();
    }

    public static void k(View view, b_2 delegate) {
        view.setAccessibilityDelegate(delegate == null ? null : delegate.bridge);
    }

    /** Reports a content change of the given types, when accessibility is on. */
    public static void f(View view, int changeTypes) {
        AccessibilityManager manager =
                (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager.isEnabled()) {
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
            event.setContentChangeTypes(changeTypes);
            view.sendAccessibilityEventUnchecked(event);
        }
    }
}
