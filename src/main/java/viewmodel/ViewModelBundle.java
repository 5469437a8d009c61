package viewmodel;

import injection.ComponentBuilder;

import java.util.Set;

/**
 * The names of the view models the builder makes, and the builder.
 */
public final class ViewModelBundle {
    /**
     * Names here are the same kind of strings as InjectingViewModelFactory's keySet.
     */
    public final Set<String> keySet;
    public final ComponentBuilder builder;

    public ViewModelBundle(Set<String> keySet, ComponentBuilder builder) {
        this.keySet = keySet;
        this.builder = builder;
    }
}
