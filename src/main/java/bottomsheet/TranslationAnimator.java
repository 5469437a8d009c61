/*
 * Sets a view's Y translation while window insets animations run, using the first animation in the
 * list whose type mask matches and its interpolated fraction together with offset.
 */
package bottomsheet;

import android.view.View;

import java.util.List;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.animation.AnimationUtils;

public final class TranslationAnimator {

    public int offset;

    /**
     * Held as Object and cast to View in animate, so it must hold a View before animate is called.
     */
    public Object view;

    public Object extra;

    public Object holder;

    public int flags;

    /**
     * An empty list, or one with no matching type, leaves the view's translation unchanged.
     */
    public void animate(WindowInsetsCompat state, List animations) {
        for (WindowInsetsAnimationCompat animation : (List<WindowInsetsAnimationCompat>) animations) {
            // Only the first animation whose type mask has bit 8 set moves the view; the loop stops
            // there.
            if ((animation.mImpl.getTypeMask() & 8) != 0) {
                ((View) this.view).setTranslationY(AnimationUtils.lerp(animation.mImpl.getInterpolatedFraction(), this.offset, 0));
                break;
            }
        }
    }
}
