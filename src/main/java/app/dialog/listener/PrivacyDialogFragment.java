/*
 * Shows the settings screen's privacy dialog inflated from dialog_privacy and gives its two
 * buttons DialogClickListener instances that differ only by kind, 0 for close and 1 for the policy
 * button. Its DialogViewModel is built lazily by a ViewModelLazy whose store, factory and extras
 * producers all read one lazily resolved owner. The fragment keeps its own component manager,
 * created once under componentLock on the first generatedComponent call.
 */
package app.dialog.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.OwnerProducer;

import com.norbeno.privacylock.R;
import com.norbeno.privacylock.ui.settings.dialog.DialogViewModel;

import app.util.compat.CompatUtil;
import dashboard.click.FragmentFactoryProvider;
import dashboard.click.FragmentOwnerProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

/**
 * The privacy dialog of the settings screen: a close button and a button that opens the privacy
 * page. Its view model comes from the injecting factory, like SettingFragment's.
 */
public final class PrivacyDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Creates and caches the DialogViewModel only on its first read, so constructing the fragment
     * does no view-model work.
     */
    public final ViewModelLazy<DialogViewModel> viewModelDelegate;

    /**
     * Volatile so that a thread seeing it non-null also sees a fully built manager; the unlocked
     * check in generatedComponent depends on this.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public PrivacyDialogFragment() {
        // Mode NONE takes no lock, so this owner lazy must not be read from several threads at
        // once.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(6, new OwnerProducer(5, this)));
        // Arguments follow ViewModelLazy's order: model class, store producer, factory producer,
        // then creation-extras producer.
        this.viewModelDelegate = new ViewModelLazy<DialogViewModel>(
                Reflection.getOrCreateKotlinClass(DialogViewModel.class),
                new FragmentOwnerProvider(4, owner),
                new FragmentFactoryProvider(this, owner, 2),
                new FragmentOwnerProvider(5, owner));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.dialog_privacy, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view) {
        view.findViewById(R.id.closeButton).setOnClickListener(new DialogClickListener(this, 0));
        view.findViewById(R.id.policyButton).setOnClickListener(new DialogClickListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the outer test skips the lock once a manager exists, and the inner one
        // stops two first callers from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Gives the framework's own default factory to CompatUtil.createViewModelComponent and
        // returns what it builds.
        return CompatUtil.createViewModelComponent(this,
                super.getDefaultViewModelProviderFactory());
    }
}
