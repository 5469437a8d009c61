/*
 * Opens the private settings file through the application context, so the storage keeps no
 * activity alive. With nothing stored, the getters give 0 minutes and vibration on.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public final class SettingStorage {
    public final SharedPreferences preferences;

    public SettingStorage(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences("privacylock_settings", Context.MODE_PRIVATE);
    }

    public final int getLockMinutes() {
        return preferences.getInt("kem", 0);
    }

    public final boolean isVibrationEnabled() {
        return preferences.getBoolean("iav", true);
    }
}
