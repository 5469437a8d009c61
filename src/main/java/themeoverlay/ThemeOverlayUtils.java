/*
 * Wraps a context in the theme overlay named by a view's materialThemeOverlay attribute, then
 * reapplies the view's own android:theme or app theme on top so those keep priority over the
 * overlay.
 */
package themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.norbeno.privacylock.R;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlayUtils {
    /**
     * Index 0 is the platform theme attribute and index 1 the app one; createThemedContext reads
     * them by these positions.
     */
    public static final int[] themeAttributes = new int[] {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttributes = new int[] {R.attr.materialThemeOverlay};

    /**
     * Returns context unchanged when no materialThemeOverlay is set or the context is already a
     * ContextThemeWrapper wrapping the same overlay. This avoids stacking identical wrappers.
     */
    public static Context createThemedContext(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray overlayStyleArray =
                context.obtainStyledAttributes(attrs, overlayAttributes, defStyleAttr, defStyleRes);
        int overlayTheme =
                overlayStyleArray.getResourceId(/*index=*/ 0, /*defValue=*/ 0);
        // Recycled right after reading, so the array is released before the early return below.
        overlayStyleArray.recycle();
        boolean isThemeOverlayEqualToPreviousOne =
                (context instanceof ContextThemeWrapper)
                        && ((ContextThemeWrapper) context).mThemeResource == overlayTheme;
        boolean shouldWrapContext = overlayTheme != 0 && !isThemeOverlayEqualToPreviousOne;
        if (shouldWrapContext == false) {
            return context;
        }
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, overlayTheme);
        // Theme attributes are read from the original context, not the wrapper, and with no
        // default style, so only values given on the view or its style count.
        TypedArray androidThemeArray = context.obtainStyledAttributes(attrs, themeAttributes);
        int androidThemeResId = androidThemeArray.getResourceId(/*index=*/ 0, /*defValue=*/ 0);
        int appThemeResId = androidThemeArray.getResourceId(/*index=*/ 1, /*defValue=*/ 0);
        androidThemeArray.recycle();
        // The platform attribute wins when both are set; force true lets the view's theme override
        // values the overlay already set.
        int themeResId = (androidThemeResId != 0) ? androidThemeResId : appThemeResId;
        if (themeResId != 0) {
            contextThemeWrapper.getTheme().applyStyle(themeResId, /*force=*/ true);
        }
        return contextThemeWrapper;
    }
}
