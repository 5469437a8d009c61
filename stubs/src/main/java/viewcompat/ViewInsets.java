package viewcompat;

import android.view.View;

// Stand-in for androidx.core's ViewCompat insets call. It holds only the member this project
// calls: setInsetsListener.
public final class ViewInsets {
    private ViewInsets() {
    }

    public static void setInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
