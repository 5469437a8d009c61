package dashboard.click;

import androidx.fragment.app.w_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.u0_2;
import androidx.lifecycle.y0_2;

import com.norbeno.privacylock.ui.dashboard.DashboardFragment;
import com.norbeno.privacylock.ui.settings.SettingFragment;

import fragments.ViewModelFragment;

/**
 * Supplies a u0_2. It uses the owner's f() when the lazily resolved owner is a j_2 and f() is
 * non-null; otherwise it falls back to the fragment's own f(). Mode picks the fallback type: 0
 * DashboardFragment, 1 SettingFragment, any other ViewModelFragment.
 */
public final class FragmentStoreProvider extends k5.f_2 implements j5.a_2 {
    public final int mode;
    public final w_2 fragment;
    public final Object lazyViewModel;

    public FragmentStoreProvider(w_2 fragment, a5.b_2 lazyViewModel, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
        this.lazyViewModel = lazyViewModel;
    }

    @Override
    public final Object c() {
        switch (mode) {
            case 0:
                {
                    // The lazy value is resolved on every call, not once.
                    y0_2 value = (y0_2) ((a5.b_2) lazyViewModel).getValue();
                    j_2 owner;
                    if (value instanceof j_2) {
                        owner = (j_2) value;
                    } else {
                        owner = null;
                    }
                    u0_2 factory;
                    if (owner != null) {
                        factory = owner.f();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    // The fragment must match the mode. Any other type throws ClassCastException
                    // here.
                    factory = ((DashboardFragment) fragment).f();
                    return factory;
                }
            case 1:
                {
                    y0_2 value = (y0_2) ((a5.b_2) lazyViewModel).getValue();
                    j_2 owner;
                    if (value instanceof j_2) {
                        owner = (j_2) value;
                    } else {
                        owner = null;
                    }
                    u0_2 factory;
                    if (owner != null) {
                        factory = owner.f();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = ((SettingFragment) fragment).f();
                    return factory;
                }
            default:
                {
                    y0_2 value = (y0_2) ((a5.b_2) lazyViewModel).getValue();
                    j_2 owner;
                    if (value instanceof j_2) {
                        owner = (j_2) value;
                    } else {
                        owner = null;
                    }
                    u0_2 factory;
                    if (owner != null) {
                        factory = owner.f();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = ((ViewModelFragment) fragment).f();
                    return factory;
                }
        }
    }
}
