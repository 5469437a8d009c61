// Stand-in for androidx.core's AccessibilityDelegateCompat and its AccessibilityDelegateAdapter,
// the platform side; holds only the members this project calls.
package androidx.core.view;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityDelegateCompat {
    final View.AccessibilityDelegate mOriginalDelegate;
    final AccessibilityDelegateAdapter mBridge = new AccessibilityDelegateAdapter(this);

    public AccessibilityDelegateCompat() {
        this(new View.AccessibilityDelegate());
    }

    public AccessibilityDelegateCompat(View.AccessibilityDelegate originalDelegate) {
        this.mOriginalDelegate = originalDelegate;
    }

    public static final class AccessibilityDelegateAdapter extends View.AccessibilityDelegate {
        public final AccessibilityDelegateCompat mCompat;

        AccessibilityDelegateAdapter(AccessibilityDelegateCompat compat) {
            mCompat = compat;
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            // androidx first calls the compat's overridable method; this skips it.
            mCompat.mOriginalDelegate.onInitializeAccessibilityNodeInfo(host, info);
        }
    }
}
