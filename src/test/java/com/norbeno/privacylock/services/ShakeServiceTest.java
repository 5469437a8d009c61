/*
 * Feeds synthetic accelerometer readings to ShakeService and checks whether it locks the device,
 * across sensitivity levels set by broadcast or stored in preferences. Each test makes
 * MyAdminReceiver an active admin, registers a shadow accelerometer, starts the service, then
 * sends bursts of samples on one axis. The thresholds follow from the cases: by default 12 m/s²
 * does not lock and 20 does, level 0 lets 12 lock, and level 2 rejects 14 but accepts 16.
 */
package com.norbeno.privacylock.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.norbeno.privacylock.receivers.MyAdminReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class ShakeServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private ShadowSensorManager sensors;
    /**
     * Sample timestamp in nanoseconds; it keeps rising across bursts within a test, so a later
     * burst always continues after an earlier one.
     */
    private long nanos;

    @Before
    public void setUp() {
        shadowOf(app.getSystemService(DevicePolicyManager.class)).setActiveAdmin(new ComponentName(app, MyAdminReceiver.class));
        sensors = shadowOf(app.getSystemService(SensorManager.class));
        // Added before any service starts so the service can find an accelerometer.
        sensors.addSensor(accelerometer);
    }

    private ShakeService start() {
        return Robolectric.buildService(ShakeService.class).create().get();
    }

    /** Twelve samples 50 ms apart of the given acceleration (m/s²); true if the device got locked. */
    private boolean shake(float strength) {
        for (int i = 0; i < 12; i++) {
            nanos += 50_000_000L;
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setTimestamp(nanos).setValues(new float[] {strength, 0f, 0f}).build());
        }
        return app.getSystemService(KeyguardManager.class).isDeviceLocked();
    }

    private void level(int progress) {
        // Idling the main looper delivers the broadcast before the next burst is sent.
        app.sendBroadcast(new Intent("com.norbeno.privacylock.PRIVACYLOCK_SEEKBAR_CHANGE").putExtra("progress", progress));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shakeLocks() {
        assertNotNull(shadowOf(start()).getLastForegroundNotification());
        assertTrue(shake(20f));
    }

    @Test
    public void gravityAloneDoesNotLock() {
        start();
        // 9.8 m/s² is about standard gravity, the reading of a device at rest.
        assertFalse(shake(9.8f));
    }

    @Test
    public void lightLevelLetsAModerateShakeLock() {
        start();
        assertFalse(shake(12f));
        level(0);
        assertTrue(shake(12f));
    }

    @Test
    public void hardLevelNeedsAStrongerShake() {
        start();
        level(2);
        assertFalse(shake(14f));
        assertTrue(shake(16f));
    }

    @Test
    public void storedLevelIsTheStart() {
        app.getSharedPreferences("privacylock_settings", 0).edit().putInt("sbs", 0).commit();
        start();
        assertTrue(shake(12f));
    }

    @Test
    public void stoppedServiceIgnoresShakes() {
        // Once destroyed, the service no longer reacts to samples.
        Robolectric.buildService(ShakeService.class).create().destroy();
        assertFalse(shake(20f));
    }
}
