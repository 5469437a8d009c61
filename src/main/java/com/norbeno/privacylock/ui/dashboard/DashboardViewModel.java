package com.norbeno.privacylock.ui.dashboard;

import androidx.lifecycle.q0_2;
import androidx.lifecycle.z_2;

import com.norbeno.privacylock.R;

import runtime.Checks;

import storage.SettingStorage;

public final class DashboardViewModel extends q0_2 {
    public final SettingStorage settingStorage;
    public final z_2 selectedDuration;
    public final z_2 isEnabled;

    public DashboardViewModel(SettingStorage settingStorage) {
        Checks.checkNotNullParam(settingStorage, "settingStorage");
        this.settingStorage = settingStorage;
        this.selectedDuration = new z_2();
        this.isEnabled = new z_2(Boolean.TRUE);
        int minutes = settingStorage.getLockMinutes();
        // Select the radio button that matches the stored number of minutes
        this.selectedDuration.f(minutes != 1 ? minutes != 2 ? minutes != 3 ? minutes != 5 ? minutes != 10 ? minutes != 15 ? 0 : R.id.rbSixtyMinute : R.id.rbThirtyMinute : R.id.rbFifteenMinutes : R.id.rbFiveMinute : R.id.rbThreeMinute : R.id.rbOneMinute);
        // isEnabled starts true and turns false for any positive stored value, even one like 7
        // that matches no button.
        if (minutes > 0) {
            this.isEnabled.f(Boolean.FALSE);
        }
    }
}
