package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.norbeno.privacylock.ui.permission.AdminPermissionFragment;

/**
 * Back on the permission screen leaves the app: the screens behind it need device admin.
 */
public final class PermissionBackCallback extends OnBackPressedCallback {
    public final AdminPermissionFragment fragment;

    public PermissionBackCallback(AdminPermissionFragment fragment) {
        // Enabled from the start, so this callback takes every back press for as long as it is
        // registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        // Finishes the whole activity rather than popping back, so no screen behind this one
        // appears without admin.
        fragment.requireActivity().finish();
    }
}
