/*
 * Holds the three settings the screen shows as LiveData, loaded from SettingStorage when the
 * ViewModel is created.
 */
package com.norbeno.privacylock.ui.settings;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import storage.SettingStorage;

import kotlin.jvm.internal.Intrinsics;

public final class SettingViewModel extends ViewModel {
    public final MutableLiveData shakeEnabled;
    public final SettingStorage settingStorage;
    public final MutableLiveData vibrationEnabled;
    public final MutableLiveData shakeLevel;

    public SettingViewModel(SettingStorage settingStorage) {
        super();
        Intrinsics.checkNotNullParameter(settingStorage, "settingStorage");
        this.settingStorage = settingStorage;
        // These starting values are overwritten from storage a few lines below, before the
        // constructor returns.
        this.shakeEnabled = new MutableLiveData(Boolean.FALSE);
        this.vibrationEnabled = new MutableLiveData(Boolean.TRUE);
        this.shakeLevel = new MutableLiveData(Integer.valueOf(0));

        SharedPreferences sharedPreferences = settingStorage.preferences;
        // A missing "ias" key reads as false.
        shakeEnabled.setValue(sharedPreferences.getBoolean("ias", false));
        vibrationEnabled.setValue(settingStorage.isVibrationEnabled());

        // With no stored "sbs" the level starts at 1, while SettingFragment.onStop writes 0 for a
        // null level.
        shakeLevel.setValue(sharedPreferences.getInt("sbs", 1));
    }
}
