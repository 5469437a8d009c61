package dagger.hilt.android.internal.managers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManager;

// Stand-in for Hilt's FragmentComponentManager. It holds only the members this project calls:
// generatedComponent() builds the fragment's component once, from its activity's component
// through FragmentComponentBuilderEntryPoint; findActivity unwraps a context to its activity.
public final class FragmentComponentManager implements GeneratedComponentManager<Object> {
    public interface FragmentComponentBuilderEntryPoint {
        Object fragmentComponent(Fragment fragment);
    }

    private final Fragment fragment;
    private Object component;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            // A non-Hilt activity fails here with ClassCastException, where Hilt throws
            // IllegalStateException.
            Object activity = ((GeneratedComponentManager<?>) fragment.requireActivity()).generatedComponent();
            component = ((FragmentComponentBuilderEntryPoint) activity).fragmentComponent(fragment);
        }
        return component;
    }

    public static Context findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
