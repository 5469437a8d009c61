package databinding;

import android.view.View;

/**
 * Views of fragment_setting that the settings screen uses; SettingFragment fills the fields after
 * checking the layout, and callers cast them to their widget types.
 */
public final class FragmentSettingBinding {
    public View buttonBack;
    public View root;
    public View dayNightToggle;
    public View dayNightToggle2;
    public View flShakeMeasurer;
    public View materialCardView4;
    public View seekBar;

    public FragmentSettingBinding(int kind) {
    }

    /**
     * Null until SettingFragment sets root, so this must not be called before the view is bound.
     */
    public View getRoot() {
        return root;
    }
}
