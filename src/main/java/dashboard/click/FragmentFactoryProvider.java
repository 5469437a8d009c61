/*
 * Supplies the factory half of a lazily built view model, alongside an owner that is itself
 * resolved lazily. Each invoke goes through lazyOwner again, so the owner must be reachable when
 * the view model is first requested, not when this object is built. The three modes run identical
 * steps and differ only in the cast applied to the fragment on the fallback path.
 */
package dashboard.click;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.norbeno.privacylock.ui.dashboard.DashboardFragment;
import com.norbeno.privacylock.ui.settings.SettingFragment;

import app.dialog.listener.PrivacyDialogFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies a ViewModelProvider.Factory. It uses the owner's default factory when the lazily resolved
 * owner has a non-null one; otherwise it falls back to the fragment's own. Mode picks the fallback
 * type: 0 DashboardFragment, 1 SettingFragment, any other PrivacyDialogFragment.
 */
public final class FragmentFactoryProvider extends Lambda implements Function0 {
    public final int mode;
    public final Fragment fragment;
    public final Lazy lazyOwner;

    public FragmentFactoryProvider(Fragment fragment, Lazy lazyOwner, int mode) {
        // super(0) marks this as a zero-argument Kotlin lambda, matching Function0.
        super(0);
        this.mode = mode;
        this.fragment = fragment;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    // The lazy must yield a ViewModelStoreOwner, or the cast throws
                    // ClassCastException. A lazy that was not resolved yet is resolved at this
                    // point.
                    ViewModelStoreOwner value = (ViewModelStoreOwner) lazyOwner.getValue();
                    HasDefaultViewModelProviderFactory owner;
                    // An owner that implements only ViewModelStoreOwner becomes null here and
                    // always takes the fallback path.
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        owner = (HasDefaultViewModelProviderFactory) value;
                    } else {
                        owner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (owner != null) {
                        factory = owner.getDefaultViewModelProviderFactory();
                        // An owner whose default factory is null also falls through to the
                        // fragment's factory.
                        if (factory != null) {
                            return factory;
                        }
                    }
                    // This cast is reached only on the fallback path. Mode 0 paired with a
                    // fragment that is not a DashboardFragment therefore throws only when the
                    // owner supplies no factory.
                    factory = ((DashboardFragment) fragment).getDefaultViewModelProviderFactory();
                    return factory;
                }
            case 1:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) lazyOwner.getValue();
                    HasDefaultViewModelProviderFactory owner;
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        owner = (HasDefaultViewModelProviderFactory) value;
                    } else {
                        owner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (owner != null) {
                        factory = owner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    // Same fallback as mode 0, but the fragment must be a SettingFragment.
                    factory = ((SettingFragment) fragment).getDefaultViewModelProviderFactory();
                    return factory;
                }
            default:
                {
                    ViewModelStoreOwner value = (ViewModelStoreOwner) lazyOwner.getValue();
                    HasDefaultViewModelProviderFactory owner;
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        owner = (HasDefaultViewModelProviderFactory) value;
                    } else {
                        owner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (owner != null) {
                        factory = owner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    // Any mode other than 0 or 1 lands here and requires a PrivacyDialogFragment
                    // on the fallback path.
                    factory = ((PrivacyDialogFragment) fragment).getDefaultViewModelProviderFactory();
                    return factory;
                }
        }
    }
}
