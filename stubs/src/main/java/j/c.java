// Stand-in for appcompat's ContextThemeWrapper (R8 name j.c); holds only the members this project calls.
package j;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class c extends ContextThemeWrapper {
    public final int a;

    public c(Context context, int themeResId) {
        super(context, themeResId);
        a = themeResId;
    }
}
