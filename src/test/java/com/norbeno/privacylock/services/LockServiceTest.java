/*
 * Drives LockService and CompatUtil.lockScreen against Robolectric's device-policy, keyguard and
 * power-manager shadows. Each test sets admin rights and screen state, starts the service with a
 * one-minute delay, then advances the main looper's clock and checks whether the keyguard reports
 * the device locked.
 */
package com.norbeno.privacylock.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import app.util.compat.CompatUtil;

import com.norbeno.privacylock.receivers.MyAdminReceiver;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** Instrumented so that System.currentTimeMillis there follows the looper's clock. */
@Config(instrumentedPackages = {"app.lock.tasks", "com.norbeno.privacylock.services"})
@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // Makes MyAdminReceiver an active device admin, which lockScreen needs in order to lock
    // instead of asking for admin rights.
    private void grantAdmin() {
        shadowOf(app.getSystemService(DevicePolicyManager.class)).setActiveAdmin(new ComponentName(app, MyAdminReceiver.class));
    }

    private boolean locked() {
        return app.getSystemService(KeyguardManager.class).isDeviceLocked();
    }

    private void screenOn(boolean on) {
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(on);
    }

    // Starts the service with minutesDelay 1 and runs both onCreate and onStartCommand.
    private ServiceController<LockService> start() {
        Intent intent = new Intent(app, LockService.class).putExtra("minutesDelay", 1);
        return Robolectric.buildService(LockService.class, intent).create().startCommand(0, 1);
    }

    // Advances the main looper's clock, running every task that falls due within that many
    // seconds.
    private static void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void lockScreenLocksWithAdmin() {
        grantAdmin();
        CompatUtil.lockScreen(app);
        assertTrue(locked());
        // With admin rights no admin request activity is launched.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void lockScreenAsksForAdminWithout() {
        CompatUtil.lockScreen(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Without admin rights the device stays unlocked and the request names MyAdminReceiver as
        // the admin to add.
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, intent.getAction());
        assertEquals(new ComponentName(app, MyAdminReceiver.class),
                intent.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, ComponentName.class));
        assertFalse(locked());
    }

    @Test
    public void locksOnceTheMinutePassedWithTheScreenOff() {
        grantAdmin();
        screenOn(false);
        LockService service = start().get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // At 59 s the one-minute delay has not run out; 2 s more crosses it.
        pass(59);
        assertFalse(locked());
        pass(2);
        assertTrue(locked());
        assertFalse(service.lockPending);
    }

    @Test
    public void waitsWhileTheScreenIsOn() {
        grantAdmin();
        start();
        // The screen is interactive here, so two minutes pass without a lock; turning it off then
        // locks within a second.
        pass(120);
        assertFalse(locked());
        screenOn(false);
        pass(1);
        assertTrue(locked());
    }

    @Test
    public void stoppedServiceDoesNotLock() {
        grantAdmin();
        screenOn(false);
        // Destroying right after the start must drop the pending lock, so nothing happens even
        // after twice the delay.
        start().destroy();
        pass(120);
        assertFalse(locked());
    }
}
