package dashboard.click;

import a5.j_2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.lifecycle.z_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.norbeno.privacylock.R;
import com.norbeno.privacylock.services.LockService;
import com.norbeno.privacylock.ui.dashboard.DashboardFragment;
import com.norbeno.privacylock.ui.dashboard.DashboardViewModel;

import j5.l_2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import w5.k_2;

/**
 * A true value stops LockService and resets the dashboard to its stopped look; false shows the
 * running look and starts the service with the stored delay.
 */
public final class DashboardToggleHandler implements l_2 {
    public final DashboardFragment fragment;
    public final List buttons;
    public final s1.e_2 stopIcon;
    public final s1.e_2 startIcon;
    public final Object radioIds;

    public DashboardToggleHandler(DashboardFragment fragment, List buttons, s1.e_2 stopIcon, s1.e_2 startIcon, Map radioIds) {
        this.fragment = fragment;
        this.buttons = buttons;
        this.stopIcon = stopIcon;
        this.startIcon = startIcon;
        this.radioIds = radioIds;
    }

    @Override
    public final Object g(Object obj) {
        Boolean running = (Boolean) obj;
        Object value = fragment.getViewModel().selectedId.e;
        // The z_2.j value is treated the same as having no selection.
        Integer selectedId = (Integer) (value == z_2.j ? null : value);

        // the radio button matching the currently selected id, if any
        MaterialRadioButton button = null;
        Iterator iterator = buttons.iterator();
        while (iterator.hasNext()) {
            MaterialRadioButton candidate = (MaterialRadioButton) iterator.next();
            int id = candidate.getId();
            if (selectedId != null && id == selectedId.intValue()) {
                button = candidate;
                break;
            }
        }

        if (running) {
            fragment.binding.statusText.setText(k_2.s(fragment.L(), R.string.text_before_start));
            fragment.binding.statusBackground.setBackgroundDrawable(null);
            FloatingActionButton toggleButton = fragment.binding.toggleButton;
            s1.e_2 stopIcon = this.stopIcon;
            toggleButton.setImageDrawable(stopIcon);
            j2.e_2 indicator = fragment.binding.indicatorView.g;
            ValueAnimator animator = indicator.e;
            // Only a started animator is cancelled, and a null animator is skipped.
            if (animator != null && animator.isStarted()) {
                indicator.e.cancel();
            }
            stopIcon.start();
            // The stored delay is reset to 0 before the service is stopped.
            o1.a_2 editor = (o1.a_2) fragment.getViewModel().preferences.sharedPreferences.edit();
            editor.putInt("kem", 0);
            editor.apply();
            if (button != null) {
                button.setTextColor(d0.b_2.a(fragment.L().getApplicationContext(), R.color.text_light_white));
            }
            Context applicationContext = fragment.L().getApplicationContext();
            applicationContext.stopService(new Intent(applicationContext, LockService.class));
        } else {
            fragment.binding.statusText.setText(k_2.s(fragment.L(), R.string.text_after_start));
            Drawable drawable = k_2.o(fragment.L(), R.drawable.green_horizontal_gradient);
            fragment.binding.statusBackground.setBackgroundDrawable(drawable);
            FloatingActionButton toggleButton = fragment.binding.toggleButton;
            s1.e_2 startIcon = this.startIcon;
            toggleButton.setImageDrawable(startIcon);
            j2.e_2 indicator = fragment.binding.indicatorView.g;
            ValueAnimator animator = indicator.e;
            // Starting is skipped while the animator is already running or when the indicator has
            // no callback.
            if (animator != null && !animator.isStarted() && indicator.getCallback() != null) {
                indicator.e.start();
            }
            startIcon.start();
            if (button != null) {
                DashboardViewModel viewModel = fragment.getViewModel();
                // The map must hold every button id. A missing id makes get return null, and
                // intValue then throws NullPointerException.
                int minutes = ((Number) ((Map) radioIds).get(button.getId())).intValue();
                // remember the delay chosen with the selected radio button
                o1.a_2 editor = (o1.a_2) viewModel.preferences.sharedPreferences.edit();
                editor.putInt("kem", minutes);
                editor.apply();
                button.setTextColor(d0.b_2.a(fragment.L().getApplicationContext(), R.color.orange_dark));
            }
            Context applicationContext = fragment.L().getApplicationContext();
            // This is read after the preference write above and is passed to the service as the
            // "minutesDelay" extra.
            int minutesDelay = fragment.getViewModel().preferences.getMinutesDelay();
            Intent intent = new Intent(applicationContext, LockService.class);
            Bundle bundle = new Bundle();
            bundle.putInt("minutesDelay", minutesDelay);
            intent.putExtras(bundle);
            d0.c.b(applicationContext, intent);
        }
        return j_2.c;
    }
}
