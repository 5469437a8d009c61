package activityutil;

import android.app.Activity;
import android.view.View;

// Stand-in for androidx.core's ActivityCompat. It holds only the member this project calls:
// requireViewById, which throws IllegalArgumentException when the activity has no such view.
public final class ActivityViews {
    private ActivityViews() {
    }

    public static <T extends View> T requireViewById(Activity activity, int id) {
        return activity.requireViewById(id);
    }
}
