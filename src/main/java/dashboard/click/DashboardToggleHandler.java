/*
 * Applies a start or stop state to the dashboard and the lock service. Given a Boolean, it first
 * finds the radio button whose id matches the view model's selected id. For true, it shows the
 * stopped look, stores 0 under "kem" and stops LockService. For false, it shows the running look
 * and stores the matched button's minutes under "kem". It then starts LockService in the
 * foreground, passing the stored delay as "minutesDelay". radioIds maps button ids to minute
 * counts.
 */
package dashboard.click;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.norbeno.privacylock.R;
import com.norbeno.privacylock.services.LockService;
import com.norbeno.privacylock.ui.dashboard.DashboardFragment;
import com.norbeno.privacylock.ui.dashboard.DashboardViewModel;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;

import vectors.AnimatedVector;

public final class DashboardToggleHandler implements Function1 {
    public final DashboardFragment fragment;
    public final List buttons;
    public final AnimatedVector stopIcon;
    public final AnimatedVector startIcon;
    public final Map radioIds;

    public DashboardToggleHandler(DashboardFragment fragment, List buttons, AnimatedVector stopIcon, AnimatedVector startIcon, Map radioIds) {
        this.fragment = fragment;
        this.buttons = buttons;
        this.stopIcon = stopIcon;
        this.startIcon = startIcon;
        this.radioIds = radioIds;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a non-null Boolean; unboxing null in the if below throws
        // NullPointerException.
        Boolean stopped = (Boolean) obj;
        // An unset value reads as null, the same as no selection.
        Integer selectedId = fragment.getViewModel().selectedId.getValue();

        // the radio button matching the currently selected id, if any
        MaterialRadioButton button = null;
        // The first button with a matching id wins. With no match, button stays null, and the
        // color and minute-saving steps below are skipped.
        Iterator iterator = buttons.iterator();
        while (iterator.hasNext()) {
            MaterialRadioButton candidate = (MaterialRadioButton) iterator.next();
            int id = candidate.getId();
            if (selectedId != null && id == selectedId.intValue()) {
                button = candidate;
                break;
            }
        }

        // True selects the stopped look: the pre-start hint, no info background, the stop icon
        // with its animation and a halted shimmer.
        if (stopped) {
            fragment.binding.tvHints.setText(ContextCompat.getString(fragment.requireContext(), R.string.text_before_start));
            fragment.binding.mcInfoFrame.setBackgroundDrawable(null);
            FloatingActionButton toggleButton = fragment.binding.floatingActionButton;
            toggleButton.setImageDrawable(stopIcon);
            ShimmerFrameLayout indicator = fragment.binding.frameLayout;
            indicator.stopShimmer();
            stopIcon.start();
            // Stores 0 under "kem" before the service is stopped. apply updates the in-memory
            // preferences at once and writes to disk in the background.
            SharedPreferences.Editor editor = fragment.getViewModel().settingStorage.preferences.edit();
            editor.putInt("kem", 0);
            editor.apply();
            if (button != null) {
                // Only the matched button is recolored; the other buttons keep their current text
                // color.
                button.setTextColor(ContextCompat.getColor(fragment.requireContext().getApplicationContext(), R.color.text_light_white));
            }
            Context applicationContext = fragment.requireContext().getApplicationContext();
            applicationContext.stopService(new Intent(applicationContext, LockService.class));
        } else {
            // False selects the running look: the post-start hint, the green gradient background,
            // the start icon with its animation and a running shimmer.
            fragment.binding.tvHints.setText(ContextCompat.getString(fragment.requireContext(), R.string.text_after_start));
            Drawable drawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.green_horizontal_gradient);
            fragment.binding.mcInfoFrame.setBackgroundDrawable(drawable);
            FloatingActionButton toggleButton = fragment.binding.floatingActionButton;
            toggleButton.setImageDrawable(startIcon);
            ShimmerFrameLayout indicator = fragment.binding.frameLayout;
            indicator.startShimmer();
            startIcon.start();
            if (button != null) {
                DashboardViewModel viewModel = fragment.getViewModel();
                // radioIds must hold an entry for the button's id. A missing key returns null and
                // the cast then throws. If radioIds maps this button's id to 15, "kem" becomes 15.
                int minutes = ((Number) radioIds.get(button.getId())).intValue();
                // remember the delay chosen with the selected radio button
                SharedPreferences.Editor editor = viewModel.settingStorage.preferences.edit();
                editor.putInt("kem", minutes);
                editor.apply();
                button.setTextColor(ContextCompat.getColor(fragment.requireContext().getApplicationContext(), R.color.orange_dark));
            }
            Context applicationContext = fragment.requireContext().getApplicationContext();
            // The delay is read back from storage. When no button matched, nothing was written
            // above, so the service gets whatever value storage already held.
            int minutesDelay = fragment.getViewModel().settingStorage.getLockMinutes();
            Intent intent = new Intent(applicationContext, LockService.class);
            Bundle bundle = new Bundle();
            bundle.putInt("minutesDelay", minutesDelay);
            intent.putExtras(bundle);
            // ContextCompat.startForegroundService uses startForegroundService on Android 8 and
            // later and startService on older platforms.
            ContextCompat.startForegroundService(applicationContext, intent);
        }
        return Unit.INSTANCE;
    }
}
