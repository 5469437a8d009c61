// Stand-in for Material's AnimationUtils; holds only the member this project calls.
package com.google.android.material.animation;

public final class AnimationUtils {
    private AnimationUtils() {}

    /** Linear interpolation from start to end. */
    public static float lerp(float fraction, float start, float end) {
        return start + fraction * (end - start);
    }
}
