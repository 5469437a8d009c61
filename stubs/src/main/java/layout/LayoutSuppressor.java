package layout;

import android.view.ViewGroup;

// Stand-in for androidx's ViewGroup layout-suppression helper, under its R8 name.
// It holds only the member this project calls: suppressLayout.
public final class LayoutSuppressor {
    public static void suppressLayout(ViewGroup group, boolean suppressed) {
        group.suppressLayout(suppressed);
    }
}
