package listener;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

import com.norbeno.privacylock.ui.settings.SettingFragment;

import kotlin.jvm.internal.Ref;

/**
 * Back on the settings screen returns to the dashboard. While the back gesture is dragged, the
 * screen moves by the eased progress, up to marginPx; a cancelled gesture puts it back.
 */
public final class PredictiveBackCallback extends OnBackPressedCallback {
    public final SettingFragment fragment;
    public final Ref.FloatRef currentBackProgress;
    public final int marginPx;

    public PredictiveBackCallback(SettingFragment fragment, Ref.FloatRef currentBackProgress, int marginPx) {
        super(true);
        this.fragment = fragment;
        this.currentBackProgress = currentBackProgress;
        this.marginPx = marginPx;
    }

    @Override
    public final void handleOnBackPressed() {
        // Pops only the settings destination, which returns to the dashboard.
        NavHostFragment.findNavController(fragment).popBackStack();
    }

    @Override
    public final void handleOnBackProgressed(BackEventCompat backEvent) {
        // Progress runs from 0 to 1. With marginPx 100 and an eased value of 0.5, the screen sits
        // 50 px to the right.
        currentBackProgress.element = backEvent.getProgress();
        float eased = fragment.predictiveBackInterpolator.getInterpolation(currentBackProgress.element);
        fragment.binding.getRoot().setTranslationX(eased * marginPx);
    }

    @Override
    public final void handleOnBackCancelled() {
        // -1 marks that no gesture is in progress, outside the 0 to 1 range of real progress.
        currentBackProgress.element = -1.0f;
        fragment.binding.getRoot().setTranslationX(0.0f);
    }
}
