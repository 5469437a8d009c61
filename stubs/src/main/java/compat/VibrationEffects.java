package compat;

import android.os.VibrationEffect;

// Stand-in for a compat helper that makes vibration effects. It holds only the member this project
// calls: predefined(), the platform's predefined click (API 29+).
public final class VibrationEffects {
    private VibrationEffects() {
    }

    public static VibrationEffect predefined() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
    }
}
