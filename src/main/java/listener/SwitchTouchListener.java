package listener;

import android.content.res.ColorStateList;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.norbeno.privacylock.R;

/**
 * Tints the switch's thumb while it is pressed and puts the given tint back when it is let go.
 * Returns false, so the switch still handles the touch and toggles.
 */
public final class SwitchTouchListener implements View.OnTouchListener {
    public final MaterialSwitch materialSwitch;
    public final ColorStateList thumbTintList;

    public SwitchTouchListener(MaterialSwitch materialSwitch, ColorStateList thumbTintList) {
        this.materialSwitch = materialSwitch;
        this.thumbTintList = thumbTintList;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The pressed tint is orange_dark, resolved from the view's context.
                materialSwitch.setThumbTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(view.getContext(), R.color.orange_dark)));
                break;
            case MotionEvent.ACTION_UP:
            // Cancel restores the tint as well, or a touch taken over by a parent would leave the
            // switch orange.
            case MotionEvent.ACTION_CANCEL:
                materialSwitch.setThumbTintList(thumbTintList);
                break;
        }
        return false;
    }
}
