/*
 * Runs each time an observed setting changes, writes the new value into the matching view of the
 * fragment's binding and returns Unit as the Kotlin function type requires. The value must match
 * the kind, a Boolean for the switches and an Integer for the seek bar, or the cast or unboxing
 * throws.
 */
package listener;

import android.widget.SeekBar;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.norbeno.privacylock.ui.settings.SettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows an observed setting: kind 0 the shake lock switch, 1 the vibration switch, any other the
 * shake level on the seek bar.
 */
public final class SettingValueListener implements Function1 {
    public final SettingFragment fragment;
    public final int kind;

    public SettingValueListener(SettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                ((MaterialSwitch) fragment.binding.dayNightToggle2).setChecked((Boolean) obj);
                break;
            case 1:
                ((MaterialSwitch) fragment.binding.dayNightToggle).setChecked((Boolean) obj);
                break;
            default:
                ((SeekBar) fragment.binding.seekBar).setProgress((Integer) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
