// Stand-in for androidx.core's AccessibilityDelegateAdapter (R8 name a_2), the platform side of b_2; holds only the members this project calls.
package app.view;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class a_2 extends View.AccessibilityDelegate {
    public final b_2 a;

    a_2(b_2 compat) {
        a = compat;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        a.original.onInitializeAccessibilityNodeInfo(host, info);
    }
}
