// Stand-in for appcompat's ContextThemeWrapper; holds only the members this project calls.
package androidx.appcompat.view;

import android.content.Context;

/**
 * Appcompat's extends ContextWrapper instead.
 */
public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    public final int mThemeResource;

    public ContextThemeWrapper(Context context, int themeResId) {
        super(context, themeResId);
        mThemeResource = themeResId;
    }
}
