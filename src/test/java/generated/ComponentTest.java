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
    public void factoryBuildsDashboardModelFromStorage() {
        component().settingStorage.preferences.edit().putInt("kem", 1).commit();
        DashboardViewModel model = provider().get(DashboardViewModel.class);
        assertSame(component().settingStorage, model.settingStorage);
        assertEquals(R.id.rbOneMinute, (int) model.selectedId.getValue());
        assertFalse(model.stopped.getValue());
    }

    @Test
    public void factoryHandsOtherModelsToTheDelegate() {
        assertFalse(provider().get(ToggleHolder.class).toggle.get());
    }
}
