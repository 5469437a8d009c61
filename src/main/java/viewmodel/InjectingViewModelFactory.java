/*
 * Routes each request by the requested class's binary name: a name found in keySet goes to the
 * builder and its result is cast to the requested type; every other class goes to the delegate
 * together with the creation extras. The builder never sees the extras.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import injection.ComponentBuilder;

import java.util.Set;

/**
 * Makes the view models named in keySet with the builder, and any other through the delegate.
 */
public final class InjectingViewModelFactory implements ViewModelProvider.Factory {
    public final Set<String> keySet;
    public final ViewModelProvider.Factory delegate;
    public final ComponentBuilder builder;

    public InjectingViewModelFactory(Set<String> keySet, ViewModelProvider.Factory delegate, ComponentBuilder builder) {
        this.keySet = keySet;
        this.delegate = delegate;
        this.builder = builder;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        if (this.keySet.contains(modelClass.getName())) {
            // cast throws ClassCastException if the builder returns a model that is not of the
            // requested class.
            return modelClass.cast(this.builder.create(modelClass));
        }
        return this.delegate.create(modelClass, extras);
    }
}
