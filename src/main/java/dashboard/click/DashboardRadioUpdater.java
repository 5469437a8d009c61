/*
 * Keeps a group of radio buttons in step with a selected id delivered as an Integer. For each
 * value, it checks the button whose id matches, unchecks the rest and recolors every button's
 * text. A null value leaves every button unchecked.
 */
package dashboard.click;

import kotlin.Unit;

import androidx.core.content.ContextCompat;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.norbeno.privacylock.R;
import com.norbeno.privacylock.ui.dashboard.DashboardFragment;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class DashboardRadioUpdater implements Function1 {
    public final List buttons;
    public final DashboardFragment fragment;

    public DashboardRadioUpdater(List buttons, DashboardFragment fragment) {
        this.buttons = buttons;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer checkedId = (Integer) obj;
        for (MaterialRadioButton button : (Iterable<MaterialRadioButton>) buttons) {
            int id = button.getId();
            // With checkedId 3 and buttons with ids 1, 3 and 5, only the id-3 button ends up
            // checked. With null, none do.
            button.setChecked(checkedId != null && id == checkedId.intValue());
            int color;
            // Checked buttons end up orange while a delay is stored, else white; unchecked ones
            // take the surface text color.
            if (button.isChecked()) {
                // The stored minutes are read again for each checked button, so the color follows
                // the current setting rather than a cached one.
                if (fragment.getViewModel().settingStorage.getLockMinutes() > 0) {
                    color = ContextCompat.getColor(fragment.requireContext(), R.color.orange_dark);
                } else {
                    color = ContextCompat.getColor(fragment.requireContext(), R.color.white);
                }
            } else {
                color = ContextCompat.getColor(fragment.requireContext(), R.color.text_surface);
            }
            button.setTextColor(color);
        }
        // Returns Unit because the callback is typed as a Kotlin Function1.
        return Unit.INSTANCE;
    }
}
