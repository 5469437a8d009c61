/*
 * Shows a screen with a permission button and a privacy button, and leaves it for the dashboard
 * once CompatUtil.isAdminActive reports true. onCreateView inflates the layout, checks that every
 * required view exists and keeps the root and both buttons in binding. onViewCreated then wires
 * the two buttons to AdminPermissionClickListener instances, and onDestroyView drops the binding.
 * The check in onResume runs each time the screen comes back to the front, so returning with the
 * condition met navigates away without user input.
 */
package com.norbeno.privacylock.ui.permission;

import binding.FragmentAdminPermissionBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.PermissionBackCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.norbeno.privacylock.R;

import app.util.compat.CompatUtil;
import permission.click.AdminPermissionClickListener;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AdminPermissionFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists and
     * the checkNotNull calls below throw if it is used then.
     */
    public FragmentAdminPermissionBinding binding;

    @Override
    public final void onResume() {
        super.onResume();
        if (CompatUtil.isAdminActive(requireContext())) {
            // A global action is used, so no direction has to be defined for this destination; it
            // fires on every resume while the check holds.
            NavHostFragment.findNavController(this).navigate(R.id.action_global_dashboardFragment);
        }
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentAdminPermissionBinding permissionBinding = this.binding;
        Intrinsics.checkNotNull(permissionBinding);
        // Each button gets its own listener built from this fragment and a distinct index, 0 for
        // the permission button and 1 for the privacy button.
        permissionBinding.permissionButton.setOnClickListener(
                new AdminPermissionClickListener(this, 0));
        FragmentAdminPermissionBinding permissionBinding2 = this.binding;
        Intrinsics.checkNotNull(permissionBinding2);
        permissionBinding2.privacyButton.setOnClickListener(
                new AdminPermissionClickListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With the fragment as lifecycle owner, the dispatcher enables the callback only while the
        // fragment is started and removes it when the fragment is destroyed; it is tied to the
        // fragment, not its view, so recreating the view adds no second one.
        requireActivity()
                .getOnBackPressedDispatcher()
                .addCallback(this, new PermissionBackCallback(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_admin_permission, viewGroup, false);
        // The layout root must be a ConstraintLayout, otherwise this cast throws before any view
        // is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // missingId always holds the ID being probed, so the exception below can name the first required
        // view that was not found.
        int missingId = R.id.frameLayout;
        // Views are checked in a fixed order and the first one not found ends the chain; only the
        // two buttons are kept, the rest just have to exist.
        if (((ShimmerFrameLayout) CompatUtil.findViewByIdRecursive(view, missingId)) != null) {
            missingId = R.id.frameLayout2;
            if (((FrameLayout) CompatUtil.findViewByIdRecursive(view, missingId)) != null) {
                missingId = R.id.guideline;
                if (((Guideline) CompatUtil.findViewByIdRecursive(view, missingId)) != null) {
                    missingId = R.id.linearProgressIndicator;
                    if (((LinearProgressIndicator) CompatUtil.findViewByIdRecursive(view, missingId)) != null) {
                        missingId = R.id.missingPermission;
                        if (((TextView) CompatUtil.findViewByIdRecursive(view, missingId)) != null) {
                            missingId = R.id.paranoidLottie;
                            if (((LottieAnimationView) CompatUtil.findViewByIdRecursive(view, missingId)) != null) {
                                missingId = R.id.permissionButton;
                                MaterialButton permissionButton = (MaterialButton) CompatUtil.findViewByIdRecursive(view, missingId);
                                if (permissionButton != null) {
                                    missingId = R.id.permissionDesc;
                                    if (((TextView) CompatUtil.findViewByIdRecursive(view, missingId)) != null) {
                                        missingId = R.id.permissionDot;
                                        if (((AppCompatImageView) CompatUtil.findViewByIdRecursive(view, missingId)) != null) {
                                            missingId = R.id.permissionTitle;
                                            if (((TextView) CompatUtil.findViewByIdRecursive(view, missingId)) != null) {
                                                missingId = R.id.privacyButton;
                                                MaterialButton privacyButton = (MaterialButton) CompatUtil.findViewByIdRecursive(view, missingId);
                                                if (privacyButton != null) {
                                                    // optional view, not required for the binding
                                                    Space space = (Space) CompatUtil.findViewByIdRecursive(view, R.id.space);
                                                    missingId = R.id.textView;
                                                    if (((TextView) CompatUtil.findViewByIdRecursive(view, missingId)) != null) {
                                                        this.binding = new FragmentAdminPermissionBinding(constraintLayout, permissionButton, privacyButton);
                                                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                                        return constraintLayout;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; for example, if textView is absent, missingId is
        // R.id.textView here and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Lets the destroyed view hierarchy be released while the fragment instance lives on, for
        // example on the back stack.
        this.binding = null;
    }
}
