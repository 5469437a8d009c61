/*
 * Opens SettingFragment from the dashboard and checks its controls against the
 * "privacylock_settings" preferences and the app's outgoing intents. The shake switch starts or
 * stops ShakeService and shows the level bar, the vibration switch writes "iav", and the level bar
 * broadcasts each change but is saved under "sbs" only when the screen is left or the activity
 * stops. Further tests cover values restored on reopen, the thumb tint while pressed, the privacy
 * dialog, and back navigation by button, dispatcher and predictive gesture.
 */
package com.norbeno.privacylock.ui.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;

import app.dialog.listener.PrivacyDialogFragment;
import com.norbeno.privacylock.R;
import com.norbeno.privacylock.receivers.MyAdminReceiver;
import com.norbeno.privacylock.services.ShakeService;
import com.norbeno.privacylock.ui.MainActivity;
import com.norbeno.privacylock.ui.dashboard.DashboardFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("privacylock_settings", 0);
    /**
     * Kept so a test can move the activity through pause and stop.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void grantAdmin() {
        shadowOf(app.getSystemService(DevicePolicyManager.class)).setActiveAdmin(new ComponentName(app, MyAdminReceiver.class));
    }

    /** Launches the app on the dashboard and taps its settings button. */
    private void openSettings() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        activity = controller.get();
        idle();
        assertTrue(top() instanceof DashboardFragment);
        activity.findViewById(R.id.buttonSettings).performClick();
        idle();
        assertTrue(top() instanceof SettingFragment);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment top() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /**
     * Searches the top fragment's view, so ids resolve within the screen now shown.
     */
    private <T extends View> T view(int id) {
        return top().getView().findViewById(id);
    }

    /**
     * Drains Robolectric's queue of stopped services, so each call reports only the stops made
     * since the previous call.
     */
    private List<String> stoppedServices() {
        List<String> names = new ArrayList<>();
        for (Intent stopped; (stopped = shadowOf(app).getNextStoppedService()) != null; ) {
            names.add(stopped.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void shakeSwitchStartsServiceAndShowsLevel() {
        openSettings();
        view(R.id.dayNightToggle2).performClick();
        // Turning the switch on starts ShakeService, shows the level bar and measurer, and stores
        // ias as true.
        assertEquals(ShakeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(View.VISIBLE, view(R.id.seekBar).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.flShakeMeasurer).getVisibility());
        assertTrue(prefs.getBoolean("ias", false));

        // Draining first proves the stop checked below comes from the second click.
        assertFalse(stoppedServices().contains(ShakeService.class.getName()));
        view(R.id.dayNightToggle2).performClick();
        assertTrue(stoppedServices().contains(ShakeService.class.getName()));
        assertEquals(View.GONE, view(R.id.seekBar).getVisibility());
        assertEquals(View.GONE, view(R.id.flShakeMeasurer).getVisibility());
        assertFalse(prefs.getBoolean("ias", true));
    }

    @Test
    public void vibrationSwitchWritesIav() {
        openSettings();
        Switch vibration = view(R.id.dayNightToggle);
        // With no stored iav the vibration switch starts checked.
        assertTrue(vibration.isChecked());
        vibration.performClick();
        assertFalse(prefs.getBoolean("iav", true));
        vibration.performClick();
        assertTrue(prefs.getBoolean("iav", false));
    }

    @Test
    public void levelIsBroadcastAndSavedWhenScreenStops() {
        openSettings();
        ((SeekBar) view(R.id.seekBar)).setProgress(2);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("com.norbeno.privacylock.PRIVACYLOCK_SEEKBAR_CHANGE", last.getAction());
        assertEquals(2, last.getIntExtra("progress", -1));
        // A progress change is broadcast at once with the new value, but sbs is not written yet.
        assertFalse(prefs.contains("sbs"));
        // Leaving through the back button saves the level.
        view(R.id.buttonBack).performClick();
        assertEquals(2, prefs.getInt("sbs", -1));

        activity.findViewById(R.id.buttonSettings).performClick();
        SeekBar seekBar = view(R.id.seekBar);
        // Reopening settings restores the saved level.
        assertEquals(2, seekBar.getProgress());
        seekBar.setProgress(0);
        // Stopping the activity also saves the level, here 0.
        controller.pause().stop();
        assertEquals(0, prefs.getInt("sbs", -1));
    }

    @Test
    public void reopenShowsStoredValues() {
        // Stored values: vibration off, shake on, level 2; each should be shown on open.
        prefs.edit().putBoolean("iav", false).putBoolean("ias", true).putInt("sbs", 2).commit();
        openSettings();
        assertFalse(((Switch) view(R.id.dayNightToggle)).isChecked());
        assertTrue(((Switch) view(R.id.dayNightToggle2)).isChecked());
        SeekBar seekBar = view(R.id.seekBar);
        assertEquals(2, seekBar.getProgress());
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        assertEquals(View.VISIBLE, view(R.id.flShakeMeasurer).getVisibility());
    }

    @Test
    public void pressedThumbIsTintedUntilLetGo() {
        openSettings();
        Switch shake = view(R.id.dayNightToggle2);
        ColorStateList normal = shake.getThumbTintList();
        // Pressing tints the thumb orange_dark; releasing restores the very same tint list
        // instance.
        shake.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(app.getColor(R.color.orange_dark), shake.getThumbTintList().getDefaultColor());
        shake.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        assertSame(normal, shake.getThumbTintList());
    }

    @Test
    public void privacyCardOpensDialog() {
        openSettings();
        // The card opens PrivacyDialogFragment as the top fragment, with its dialog shown.
        view(R.id.materialCardView4).performClick();
        assertTrue(top() instanceof PrivacyDialogFragment);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.policyButton).performClick();
        // The policy button opens a page through an ACTION_VIEW intent with a data URI.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertNotNull(page.getData());

        // Closing dismisses the dialog and leaves settings on top.
        dialog.findViewById(R.id.closeButton).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(top() instanceof SettingFragment);
    }

    @Test
    public void backButtonAndSystemBackReturnToDashboard() {
        openSettings();
        view(R.id.buttonBack).performClick();
        assertTrue(top() instanceof DashboardFragment);

        activity.findViewById(R.id.buttonSettings).performClick();
        assertTrue(top() instanceof SettingFragment);
        // System back also returns to the dashboard rather than finishing the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(top() instanceof DashboardFragment);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backGestureMovesScreenAndCancelPutsItBack() {
        openSettings();
        OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
        View root = top().getView();
        dispatcher.dispatchOnBackStarted(new BackEventCompat(0, 0, 0f, 0));
        // Halfway through the gesture the screen has moved sideways; cancelling puts it back at 0
        // and stays on settings.
        dispatcher.dispatchOnBackProgressed(new BackEventCompat(40, 0, 0.5f, 0));
        assertNotEquals(0f, root.getTranslationX(), 0f);
        dispatcher.dispatchOnBackCancelled();
        assertEquals(0f, root.getTranslationX(), 0f);
        assertTrue(top() instanceof SettingFragment);
    }
}
