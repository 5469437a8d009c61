// Stand-in for androidx.core's ViewCompat accessibility calls; holds only the members this project
// calls.
package androidx.core.view;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

public final class ViewCompat {
    private ViewCompat() {}

    public static void setAccessibilityDelegate(View view, AccessibilityDelegateCompat delegate) {
        view.setAccessibilityDelegate(delegate == null ? null : delegate.mBridge);
    }

    /** Reports a content change of the given types, when accessibility is on. */
    public static void notifyViewAccessibilityStateChangedIfNeeded(View view, int changeTypes) {
        // Sent always; androidx sends it only for live regions or panes.
        AccessibilityManager manager =
                (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager.isEnabled()) {
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
            event.setContentChangeTypes(changeTypes);
            view.sendAccessibilityEventUnchecked(event);
        }
    }
}
