package dashboard.click;

import a5.j_2;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.norbeno.privacylock.R;
import com.norbeno.privacylock.ui.dashboard.DashboardFragment;

import j5.l_2;

import java.util.List;

/**
 * Keeps the radio group in line with one checked id: only the button whose id matches is checked,
 * every other one is cleared.
 */
public final class DashboardRadioUpdater implements l_2 {
    public final List buttons;
    public final DashboardFragment fragment;

    public DashboardRadioUpdater(List buttons, DashboardFragment fragment) {
        this.buttons = buttons;
        this.fragment = fragment;
    }

    @Override
    public final Object g(Object obj) {
        Integer checkedId = (Integer) obj;
        for (MaterialRadioButton button : (Iterable<MaterialRadioButton>) buttons) {
            int id = button.getId();
            // A null id leaves no button checked.
            button.setChecked(checkedId != null && id == checkedId.intValue());
            int color;
            // Checked buttons end up white and unchecked ones in the surface text color.
            if (button.isChecked()) {
                if (fragment.getViewModel().preferences.getMinutesDelay() > 0) {
                    d0.b_2.a(fragment.L(), R.color.orange_dark);
                }
                color = d0.b_2.a(fragment.L(), R.color.white);
            } else {
                color = d0.b_2.a(fragment.L(), R.color.text_surface);
            }
            button.setTextColor(color);
        }
        return j_2.c;
    }
}
