package dagger.hilt.android.internal.managers;

import android.app.Activity;

import dagger.hilt.internal.GeneratedComponentManager;

// Stand-in for Hilt's ActivityComponentManager. It holds only the members this project calls:
// generatedComponent() builds the activity's component once, from the Application's component
// through ActivityComponentBuilderEntryPoint.
public final class ActivityComponentManager {
    public interface ActivityComponentBuilderEntryPoint {
        Object activityComponent(Activity activity);
    }

    private final Activity activity;
    private Object component;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    public Object generatedComponent() {
        if (component == null) {
            // A non-Hilt Application fails here with ClassCastException, where Hilt throws
            // IllegalStateException.
            Object application = ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent();
            component = ((ActivityComponentBuilderEntryPoint) application).activityComponent(activity);
        }
        return component;
    }
}
