package edge;

import android.widget.EdgeEffect;

// Stand-in for androidx.core's EdgeEffectCompat helpers for API 31+, under its R8 name.
// It holds only the members this project calls: getDistance and onPullDistance.
public final class EdgeEffectApi31 {
    public static float getDistance(EdgeEffect effect) {
        return effect.getDistance();
    }

    public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        return effect.onPullDistance(deltaDistance, displacement);
    }
}
