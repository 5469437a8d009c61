package navigation;

import android.view.View;
import android.view.ViewParent;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function1;

// Stand-in for androidx.navigation's view lookups (the lambdas of its view walk). It holds only the
// members this project calls: PARENT_VIEW maps a view to its parent view (null at the top), VIEW_CONTROLLER to
// the NavController it is tagged with (null when none).
public enum NavLookups implements Function1<Object, Object> {
    PARENT_VIEW,
    VIEW_CONTROLLER;

    @Override
    public Object invoke(Object view) {
        if (this == PARENT_VIEW) {
            ViewParent parent = ((View) view).getParent();
            return parent instanceof View ? parent : null;
        }
        // Reads the unkeyed tag, where the library reads its keyed nav_controller_view_tag.
        Object tag = ((View) view).getTag();
        return tag instanceof NavController ? tag : null;
    }
}
