/*
 * Matches the requested class exactly, never by subclass, and hands each created model the storage
 * given at construction.
 */
package injection;

import androidx.lifecycle.ViewModel;

import com.norbeno.privacylock.ui.dashboard.DashboardViewModel;
import com.norbeno.privacylock.ui.settings.SettingViewModel;
import com.norbeno.privacylock.ui.settings.dialog.DialogViewModel;

import storage.SettingStorage;

/**
 * Makes the view models that need the one SettingStorage.
 */
public final class ComponentBuilder {
    public final SettingStorage settingStorage;

    public ComponentBuilder(SettingStorage settingStorage) {
        this.settingStorage = settingStorage;
    }

    public final ViewModel create(Class<?> modelClass) {
        if (modelClass == DashboardViewModel.class) {
            return new DashboardViewModel(this.settingStorage);
        }
        if (modelClass == SettingViewModel.class) {
            return new SettingViewModel(this.settingStorage);
        }
        if (modelClass == DialogViewModel.class) {
            return new DialogViewModel(this.settingStorage);
        }
        // Reached for any class the three tests above miss, subclasses included.
        throw new IllegalArgumentException("No view model " + modelClass.getName());
    }
}
