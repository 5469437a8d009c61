package edge;

import android.widget.EdgeEffect;

// Stand-in for androidx.core's EdgeEffectCompat helper before API 31, under its R8 name.
// It holds only the member this project calls: onPull.
public final class EdgeEffectLegacy {
    public static void onPull(EdgeEffect effect, float deltaDistance, float displacement) {
        effect.onPull(deltaDistance, displacement);
    }
}
