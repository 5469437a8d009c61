/*
 * Keeps the app component as parent. fragmentComponent returns a new ScreenComponent on every
 * call, whatever the fragment, and viewModelBundle pairs the names of the three injected view
 * models with a builder over the parent's one SettingStorage.
 */
package di;

import androidx.fragment.app.Fragment;

import com.norbeno.privacylock.ui.dashboard.DashboardViewModel;
import com.norbeno.privacylock.ui.settings.SettingViewModel;
import com.norbeno.privacylock.ui.settings.dialog.DialogViewModel;

import components.InjectedComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import generated.AppComponent;
import generated.ScreenComponent;

import injection.ComponentBuilder;

import java.util.Set;

import viewmodel.FactoryEntryPoint;
import viewmodel.ViewModelBundle;

/**
 * An activity's component: it makes the screen components and the view-model bundle.
 */
public final class ActivityComponent implements InjectedComponent, FactoryEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public final AppComponent parent;

    public ActivityComponent(AppComponent parent) {
        this.parent = parent;
    }

    public final ViewModelBundle viewModelBundle() {
        // Uses getName, the same form InjectingViewModelFactory checks, so these names and the
        // classes ComponentBuilder handles must stay in step.
        Set<String> keySet = Set.of(DashboardViewModel.class.getName(), SettingViewModel.class.getName(),
                DialogViewModel.class.getName());
        // Each call makes a new set and builder, but the storage inside is always the parent's.
        return new ViewModelBundle(keySet, new ComponentBuilder(this.parent.settingStorage));
    }

    @Override
    public final Object fragmentComponent(Fragment fragment) {
        return new ScreenComponent(this);
    }
}
