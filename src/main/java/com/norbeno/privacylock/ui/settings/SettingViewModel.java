package com.norbeno.privacylock.ui.settings;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import storage.SettingStorage;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the settings toggles and level as LiveData, seeded from storage when the view model is
 * created.
 */
public final class SettingViewModel extends ViewModel {
    public final MutableLiveData iasEnabled;
    public final SettingStorage settingStorage;
    public final MutableLiveData shakeEnabled;
    public final MutableLiveData sbsLevel;

    public SettingViewModel(SettingStorage settingStorage) {
        super();
        Intrinsics.checkNotNullParameter(settingStorage, "settingStorage");
        this.settingStorage = settingStorage;
        // Placeholder values, replaced at once below by stored settings.
        this.iasEnabled = new MutableLiveData(Boolean.FALSE);
        this.shakeEnabled = new MutableLiveData(Boolean.TRUE);
        this.sbsLevel = new MutableLiveData(Integer.valueOf(0));

        SharedPreferences sharedPreferences = settingStorage.preferences;
        iasEnabled.setValue(sharedPreferences.getBoolean("ias", false));
        shakeEnabled.setValue(settingStorage.isVibrationEnabled());

        // Default 1 applies only before the first save; after onStop the stored value, possibly 0,
        // wins.
        sbsLevel.setValue(sharedPreferences.getInt("sbs", 1));
    }
}
