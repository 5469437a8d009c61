package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norbeno.privacylock.receivers.MyAdminReceiver;
import com.norbeno.privacylock.ui.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Launches MainActivity from its launcher intent and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public final class StartScreen {
    @Test
    public void show() {
        Context context = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("admin")) {
            DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
            shadowOf(dpm).setActiveAdmin(new ComponentName(context, MyAdminReceiver.class));
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (Boolean.getBoolean("locked")) {
            intent.putExtra("locked", true);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (String name : System.getProperty("click", "").split(",")) {
            if (!name.isEmpty()) {
                int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
                View target = activity.findViewById(id);
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (target == null && dialog != null && dialog.isShowing()) {
                    target = dialog.findViewById(id);
                }
                target.performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        String screen = fragments.isEmpty() ? "none" : fragments.get(fragments.size() - 1).getClass().getSimpleName();
        System.out.println("Screen: " + screen + (activity.isFinishing() ? " (activity finished)" : ""));
        if (((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked()) {
            System.out.println("Device locked");
        }
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
