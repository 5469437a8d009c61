// Stand-in for androidx.core's AccessibilityDelegateCompat (R8 name b_2); holds only the members this project calls.
package app.view;

import android.view.View;

public class b_2 {
    final View.AccessibilityDelegate original;
    final a_2 bridge = new a_2(this);

    public b_2() {
        this(new View.AccessibilityDelegate());
    }

    public b_2(View.AccessibilityDelegate original) {
        this.original = original;
    }
}
