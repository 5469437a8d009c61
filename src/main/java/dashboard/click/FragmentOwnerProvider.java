/*
 * Supplies the store and creation-extras halves of lazily built view models, to be used with a
 * factory supplier such as FragmentFactoryProvider. The three mode pairs 0/1, 2/3 and 4/5 run
 * identical code, so choosing among them changes nothing in what is returned. Each call resolves
 * the lazy again rather than caching the result here.
 */
package dashboard.click;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily supplies a value from the owner held in target. Modes 0, 2 and 4 return its store. Modes 1,
 * 3 and 5 return its default extras when it has them, otherwise the empty extras. Any other mode
 * returns target itself.
 */
public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final int mode;
    public final Object target;

    /**
     * What target must be depends on mode: a Lazy yielding a ViewModelStoreOwner for modes 0 to 5,
     * or any object for other modes.
     */
    public FragmentOwnerProvider(int mode, Object target) {
        super(0);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // For modes 0 to 5, target must be a Lazy. Its getValue is called again on
                // every invoke call.
                return ((ViewModelStoreOwner) ((Lazy) target).getValue()).getViewModelStore();
            case 1:
                {
                    // A lazy yielding something other than a ViewModelStoreOwner throws
                    // ClassCastException.
                    ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) target).getValue();
                    HasDefaultViewModelProviderFactory owner;
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        owner = (HasDefaultViewModelProviderFactory) value;
                    } else {
                        owner = null;
                    }
                    // An owner that implements only ViewModelStoreOwner yields
                    // CreationExtras.Empty.INSTANCE, which holds no entries.
                    return owner != null ? owner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                }
            case 2:
                // Same as mode 0.
                return ((ViewModelStoreOwner) ((Lazy) target).getValue()).getViewModelStore();
            case 3:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) target).getValue();
                    HasDefaultViewModelProviderFactory owner;
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        owner = (HasDefaultViewModelProviderFactory) value;
                    } else {
                        owner = null;
                    }
                    return owner != null ? owner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                }
            case 4:
                // Same as mode 0.
                return ((ViewModelStoreOwner) ((Lazy) target).getValue()).getViewModelStore();
            case 5:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) target).getValue();
                    HasDefaultViewModelProviderFactory owner;
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        owner = (HasDefaultViewModelProviderFactory) value;
                    } else {
                        owner = null;
                    }
                    return owner != null ? owner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                }
            default:
                // Returns target as stored; if it is a Lazy, it is not resolved.
                return target;
        }
    }
}
