/*
 * Runs MainActivity from its launcher intent and drives the DashboardFragment through its views:
 * the delay radio buttons, the start/stop floating button, the info cards and the settings button.
 * Assertions read back the visible state, the preferences "kem" and "iav", vibration, toasts, and
 * the LockService start and stop requests recorded by Robolectric. Each test grants device admin
 * first, and helpers find views on the activity and idle the main looper so posted work finishes
 * before checking.
 */
package com.norbeno.privacylock.ui.dashboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.DrawableWrapper;
import android.os.Looper;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.norbeno.privacylock.R;
import com.norbeno.privacylock.receivers.MyAdminReceiver;
import com.norbeno.privacylock.services.LockService;
import com.norbeno.privacylock.ui.MainActivity;
import com.norbeno.privacylock.ui.settings.SettingFragment;

import info.InfoViewHolder;
import info.PageIndicatorDecoration;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file the app uses; "kem" holds the chosen delay in minutes, 0 when
     * stopped, and "iav" turns tap vibration on or off.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("privacylock_settings", Context.MODE_PRIVATE);
    private MainActivity activity;

    @Before
    public void grantAdmin() {
        shadowOf(app.getSystemService(DevicePolicyManager.class)).setActiveAdmin(new ComponentName(app, MyAdminReceiver.class));
    }

    /**
     * setup runs the activity through create, start and resume; idling then lets the fragment
     * finish, and the last fragment added is taken as the dashboard.
     */
    private DashboardFragment launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return (DashboardFragment) fragments.get(fragments.size() - 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * The button's drawable is wrapped, so the inner drawable is unwrapped to read the resource it
     * was created from.
     */
    private static int resOf(ImageView view) {
        return shadowOf(((DrawableWrapper) view.getDrawable()).getDrawable()).getCreatedFromResId();
    }

    /**
     * The running look: the started hint, a green gradient behind the info frame, the pause icon,
     * and the chosen button in orange.
     */
    private void assertRunning(int buttonId) {
        assertEquals(app.getString(R.string.text_after_start), text(R.id.tvHints));
        assertEquals(R.drawable.green_horizontal_gradient, shadowOf(view(R.id.mcInfoFrame).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.play_to_pause, resOf(view(R.id.floating_action_button)));
        assertEquals(app.getColor(R.color.orange_dark), ((TextView) view(buttonId)).getCurrentTextColor());
    }

    /**
     * Takes the next recorded service start and requires it to target LockService.
     */
    private Intent nextStarted() {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(new ComponentName(app, LockService.class), intent.getComponent());
        return intent;
    }

    @Test
    public void launchShowsDashboard() {
        assertNotNull(launch().binding);
        assertEquals("v1.1.5", text(R.id.tvApplicationVersion));
        RecyclerView cards = view(R.id.rvInfoCard);
        assertEquals(5, cards.getChildCount());
        assertEquals(5, cards.getAdapter().getItemCount());
        // A holder bound first to position 1 and then to 3 must show the state for 3, so binding
        // resets visibility instead of keeping what an earlier position set.
        InfoViewHolder recycled = (InfoViewHolder) cards.getAdapter().onCreateViewHolder(cards, 0);
        cards.getAdapter().onBindViewHolder(recycled, 1);
        cards.getAdapter().onBindViewHolder(recycled, 3);
        assertEquals(View.GONE, recycled.batterySetting.getVisibility());
        assertEquals(View.VISIBLE, recycled.shortcutInfo.getVisibility());
        // PageIndicatorDecoration reserves a 24 dp strip, scaled by its density, under the cards;
        // the first card ends right above it.
        int strip = (int) (24 * PageIndicatorDecoration.density);
        assertEquals(cards.getHeight() - strip, cards.getChildAt(0).getBottom());
        int[] ids = {R.id.rbOneMinute, R.id.rbThreeMinute, R.id.rbFiveMinute, R.id.rbFifteenMinutes, R.id.rbThirtyMinute, R.id.rbSixtyMinute};
        // Ids and labels do not match by name: rbFifteenMinutes is labeled 5 minutes and
        // rbThirtyMinute 10; the six labels read 1, 2, 3, 5, 10 and 15.
        String[] labels = {"1\nMinute", "2\nMinutes", "3\nMinutes", "5\nMinutes", "10\nMinutes", "15\nMinutes"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(labels[i], text(ids[i]));
            assertFalse(((RadioButton) view(ids[i])).isChecked());
        }
        assertEquals(app.getString(R.string.text_before_start), text(R.id.tvHints));
        assertEquals(R.drawable.pause_to_play, resOf(view(R.id.floating_action_button)));
        // With nothing stored, the dashboard opens stopped and starts no service.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void startAndStopWithFiveMinutes() {
        launch();
        click(R.id.rbFifteenMinutes);
        idle();
        assertTrue(((RadioButton) view(R.id.rbFifteenMinutes)).isChecked());
        assertFalse(((RadioButton) view(R.id.rbOneMinute)).isChecked());
        click(R.id.floating_action_button);
        // The shimmer starts on the click itself, before the looper is idled.
        assertTrue(((ShimmerFrameLayout) view(R.id.frameLayout)).isShimmerStarted());
        idle();
        assertRunning(R.id.rbFifteenMinutes);
        // rbFifteenMinutes is the 5-minute button, so 5 is stored and passed to LockService as
        // minutesDelay.
        assertEquals(5, prefs.getInt("kem", -1));
        assertEquals(5, nextStarted().getIntExtra("minutesDelay", 0));

        // A second click stops: the hint, background, icon and button color go back, and kem is
        // reset to 0.
        click(R.id.floating_action_button);
        idle();
        assertEquals(app.getString(R.string.text_before_start), text(R.id.tvHints));
        assertNull(view(R.id.mcInfoFrame).getBackground());
        assertFalse(((ShimmerFrameLayout) view(R.id.frameLayout)).isShimmerStarted());
        assertEquals(R.drawable.pause_to_play, resOf(view(R.id.floating_action_button)));
        assertEquals(app.getColor(R.color.text_light_white), ((TextView) view(R.id.rbFifteenMinutes)).getCurrentTextColor());
        assertEquals(0, prefs.getInt("kem", -1));
        assertEquals(new ComponentName(app, LockService.class), shadowOf(app).getNextStoppedService().getComponent());
    }

    @Test
    public void startWithoutSelectionToastsOncePerInterval() {
        launch();
        click(R.id.floating_action_button);
        idle();
        // Without a chosen delay the start click only shows a toast carrying the start hint.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.text_before_start), ShadowToast.getTextOfLatestToast());
        click(R.id.floating_action_button);
        idle();
        // A second click at once adds no toast, since the clock has not moved, and still nothing
        // is started or stored.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(0, prefs.getInt("kem", 0));
    }

    @Test
    public void storedMinutesReopenRunning() {
        // A stored delay of 10 makes launch check the 10-minute button and restart LockService
        // with it.
        prefs.edit().putInt("kem", 10).commit();
        launch();
        assertTrue(((RadioButton) view(R.id.rbThirtyMinute)).isChecked());
        assertFalse(((RadioButton) view(R.id.rbFifteenMinutes)).isChecked());
        assertRunning(R.id.rbThirtyMinute);
        assertEquals(10, nextStarted().getIntExtra("minutesDelay", 0));
    }

    @Test
    public void tapsVibrateOnlyWhenEnabled() {
        prefs.edit().putBoolean("iav", false).commit();
        launch();
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        click(R.id.rbOneMinute);
        click(R.id.floating_action_button);
        // With iav false neither the radio tap nor the start tap vibrates.
        assertFalse(shadowOf(vibrator).isVibrating());

        // Changing iav after launch takes effect on the next tap, a 1 ms vibration.
        prefs.edit().putBoolean("iav", true).commit();
        click(R.id.rbThreeMinute);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(1, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void settingsButtonOpensSettings() {
        launch();
        click(R.id.buttonSettings);
        idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertTrue(fragments.get(fragments.size() - 1) instanceof SettingFragment);
    }

    @Test
    public void missingViewIsNamed() {
        launch();
        LayoutInflater real = LayoutInflater.from(activity);
        // An inflater that drops tvHints from every layout it inflates; cloneInContext returns
        // itself so any clone drops it too.
        LayoutInflater lacking = new LayoutInflater(activity) {
            @Override
            public LayoutInflater cloneInContext(Context context) {
                return this;
            }

            @Override
            public View inflate(int resource, ViewGroup root, boolean attach) {
                View view = real.inflate(resource, root, attach);
                View hints = view.findViewById(R.id.tvHints);
                ((ViewGroup) hints.getParent()).removeView(hints);
                return view;
            }
        };
        try {
            // Building the view binding must fail with an exception naming the missing view's
            // resource.
            new DashboardFragment().onCreateView(lacking, null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.norbeno.privacylock:id/tvHints", e.getMessage());
        }
    }
}
