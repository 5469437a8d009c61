package launch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Insets;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;

import androidx.fragment.app.Fragment;

import com.norbeno.privacylock.R;
import com.norbeno.privacylock.receivers.MyAdminReceiver;
import com.norbeno.privacylock.ui.MainActivity;
import com.norbeno.privacylock.ui.permission.AdminPermissionFragment;

import coroutine.ToggleHolder;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ActivityController<MainActivity> launch(boolean admin, boolean locked) {
        if (admin) {
            shadowOf(context.getSystemService(DevicePolicyManager.class))
                    .setActiveAdmin(new ComponentName(context, MyAdminReceiver.class));
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (locked) {
            intent.putExtra("locked", true);
        }
        return Robolectric.buildActivity(MainActivity.class, intent);
    }

    private static Fragment screen(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    private boolean keyguardLocked() {
        return context.getSystemService(KeyguardManager.class).isKeyguardLocked();
    }

    @Test
    public void launchWithoutAdminShowsPermissionScreenWhoseButtonsWork() {
        MainActivity activity = launch(false, false).setup().get();
        assertTrue(screen(activity) instanceof AdminPermissionFragment);

        activity.findViewById(R.id.permissionButton).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
        assertEquals(new ComponentName(context, MyAdminReceiver.class),
                request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, ComponentName.class));

        activity.findViewById(R.id.privacyButton).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertNotNull(privacy.getData());

        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchPublishesLockShortcut() {
        launch(false, false).setup();
        List<ShortcutInfo> shortcuts = context.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(1, shortcuts.size());
        ShortcutInfo shortcut = shortcuts.get(0);
        assertEquals("lock", shortcut.getId());
        assertEquals(context.getString(R.string.shortcut_lock_short_label), shortcut.getShortLabel().toString());
        assertEquals(context.getString(R.string.shortcut_lock_long_label), shortcut.getLongLabel().toString());
        Intent intent = shortcut.getIntent();
        assertEquals(new ComponentName(context, MainActivity.class), intent.getComponent());
        assertTrue(intent.getBooleanExtra("locked", false));
    }

    @Test
    public void lockedLaunchWithAdminLocksAndFinishes() {
        MainActivity activity = launch(true, true).setup().get();
        assertTrue(keyguardLocked());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockedLaunchWithoutAdminShowsPermissionScreen() {
        MainActivity activity = launch(false, true).setup().get();
        assertTrue(screen(activity) instanceof AdminPermissionFragment);
        assertFalse(keyguardLocked());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void splashHoldsDrawingUntilToggleIsSet() throws InterruptedException {
        ActivityController<MainActivity> controller = launch(false, false).create().start().postCreate(null).resume();
        View content = controller.get().findViewById(android.R.id.content);
        // dispatchOnPreDraw returns true when a listener cancels the frame.
        assertTrue(content.getViewTreeObserver().dispatchOnPreDraw());
        ToggleHolder holder = (ToggleHolder) controller.get().viewModel.getValue();
        for (int n = 0; n < 100 && !holder.toggle.get(); n++) {
            Thread.sleep(50);
        }
        assertTrue(holder.toggle.get());
        controller.visible();
        assertFalse(content.getViewTreeObserver().dispatchOnPreDraw());
    }

    @Test
    public void navHostIsPaddedBySystemBars() {
        MainActivity activity = launch(false, false).setup().get();
        View navHost = activity.findViewById(R.id.nav_host_fragment_content_main);
        navHost.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());
        assertEquals(1, navHost.getPaddingLeft());
        assertEquals(2, navHost.getPaddingTop());
        assertEquals(3, navHost.getPaddingRight());
        assertEquals(4, navHost.getPaddingBottom());
    }
}
