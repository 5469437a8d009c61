package dagger.hilt.android.internal.managers;

import android.app.Activity;

import dagger.hilt.internal.GeneratedComponentManager;

// Stand-in for Hilt's ActivityComponentManager (R8 name b_2). It holds only the members this
// project calls: d() builds the activity's component once, from the Application's component
// through ActivityComponentBuilderEntryPoint.
public final class b_2 {
    public interface ActivityComponentBuilderEntryPoint {
        Object activityComponent(Activity activity);
    }

    private final Activity activity;
    private Object component;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    public Object d() {
        if (component == null) {
            Object application = ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent();
            component = ((ActivityComponentBuilderEntryPoint) application).activityComponent(activity);
        }
        return component;
    }
}
