package a0;

import android.view.WindowInsets;

// Stand-in for androidx.core's WindowInsets builder call (R8 name a0.a_2). It holds only the member
// this project calls: e(), a new platform WindowInsets.Builder.
public final class a_2 {
    private a_2() {
    }

    public static WindowInsets.Builder e() {
        return new WindowInsets.Builder();
    }
}
