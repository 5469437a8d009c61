/*
 * Runs in the foreground under notification id 2 and calls CompatUtil.lockScreen whenever
 * ShakeDetector reports a shake. onCreate reads the stored level under "sbs" (default 1), maps it
 * through SENSITIVITIES, starts the detector and only then registers for the seek-bar broadcast
 * that changes the level later; onDestroy stops the detector and unregisters the receiver.
 */
package com.norbeno.privacylock.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;

import app.util.compat.CompatUtil;

import com.squareup.seismic.ShakeDetector;

import generated.AppComponent;

/**
 * Foreground service that locks the device on a shake. Its sensitivity starts from the stored
 * level and follows the seek bar's broadcasts.
 */
public final class ShakeService extends Service implements ShakeDetector.Listener {
    /**
     * A level is an index from 0 to 2, light to hard; level 1 picks the medium sensitivity.
     */
    public static final int[] SENSITIVITIES = {ShakeDetector.SENSITIVITY_LIGHT, ShakeDetector.SENSITIVITY_MEDIUM,
            ShakeDetector.SENSITIVITY_HARD};
    public ShakeDetector shakeDetector;
    public final BroadcastReceiver levelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a progress extra falls back to 1, the medium sensitivity.
            shakeDetector.setSensitivity(SENSITIVITIES[intent.getIntExtra("progress", 1)]);
        }
    };

    @Override
    public final void onCreate() {
        super.onCreate();
        LockService.showNotification(this, 2);
        AppComponent component = CompatUtil.getComponentFromContext(this, AppComponent.class);
        this.shakeDetector = new ShakeDetector(this);
        this.shakeDetector.setSensitivity(SENSITIVITIES[component.settingStorage.preferences.getInt("sbs", 1)]);
        this.shakeDetector.start((SensorManager) getSystemService(Context.SENSOR_SERVICE));
        IntentFilter filter = new IntentFilter("com.norbeno.privacylock.PRIVACYLOCK_SEEKBAR_CHANGE");
        // From API 33 a runtime receiver must say whether it is exported; not exported keeps
        // broadcasts from other apps out.
        registerReceiver(this.levelReceiver, filter, Build.VERSION.SDK_INT >= 33 ? Context.RECEIVER_NOT_EXPORTED : 0);
    }

    @Override
    public final void hearShake() {
        CompatUtil.lockScreen(this);
    }

    @Override
    public final void onDestroy() {
        // Stopping the detector unregisters its sensor listener, so no shake can lock the screen
        // once the service is gone.
        this.shakeDetector.stop();
        unregisterReceiver(this.levelReceiver);
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
