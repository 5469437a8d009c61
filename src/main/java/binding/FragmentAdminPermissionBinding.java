/*
 * Holds the permission screen's root layout and its two buttons, set once in the constructor and
 * final afterwards; getRoot returns that same root.
 */
package binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_admin_permission that the permission screen uses.
 */
public final class FragmentAdminPermissionBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton permissionButton;
    public final MaterialButton privacyButton;

    public FragmentAdminPermissionBinding(ConstraintLayout rootView, MaterialButton permissionButton, MaterialButton privacyButton) {
        this.rootView = rootView;
        this.permissionButton = permissionButton;
        this.privacyButton = privacyButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
