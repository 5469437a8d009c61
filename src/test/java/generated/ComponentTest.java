package generated;

import static org.junit.Assert.*;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.util.compat.CompatUtil;

import com.norbeno.privacylock.R;
import com.norbeno.privacylock.ui.dashboard.DashboardViewModel;

import coroutine.ToggleHolder;

import di.ActivityComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.SettingStorage;

import viewmodel.InjectingViewModelFactory;
import viewmodel.ViewModelBundle;

@RunWith(RobolectricTestRunner.class)
public class ComponentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private AppComponent component() {
        return CompatUtil.getComponentFromContext(app, AppComponent.class);
    }

    private ViewModelProvider provider() {
        ViewModelBundle bundle = ((ActivityComponent) component().activityComponent(null)).viewModelBundle();
        return new ViewModelProvider(new ViewModelStore(),
                new InjectingViewModelFactory(bundle.keySet, new ViewModelProvider.NewInstanceFactory(), bundle.builder));
    }

    @Test
    public void storageHasDefaults() {
        SettingStorage storage = component().settingStorage;
        assertSame(storage, component().settingStorage);
        assertEquals(0, storage.getLockMinutes());
        assertTrue(storage.isVibrationEnabled());
    }

    @Test
    public void storageReadsStoredValues() {
        app.getSharedPreferences("privacylock_settings", 0).edit().putInt("kem", 10).putBoolean("iav", false).commit();
        SettingStorage storage = component().settingStorage;
        assertEquals(10, storage.getLockMinutes());
        assertFalse(storage.isVibrationEnabled());
    }

    @Test
    public void factoryBuildsDashboardModelFromStorage() {
        component().settingStorage.preferences.edit().putInt("kem", 1).commit();
        DashboardViewModel model = provider().get(DashboardViewModel.class);
        assertSame(component().settingStorage, model.settingStorage);
        assertEquals(R.id.rbOneMinute, (int) model.selectedId.getValue());
        assertFalse(model.started.getValue());
    }

    @Test
    public void factoryHandsOtherModelsToTheDelegate() {
        assertFalse(provider().get(ToggleHolder.class).toggle.get());
    }
}
