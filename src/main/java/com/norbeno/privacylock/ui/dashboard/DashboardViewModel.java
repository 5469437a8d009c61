package com.norbeno.privacylock.ui.dashboard;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norbeno.privacylock.R;

import kotlin.jvm.internal.Intrinsics;

import storage.SettingStorage;

public final class DashboardViewModel extends ViewModel {
    public final SettingStorage settingStorage;
    public final MutableLiveData<Integer> selectedId;
    public final MutableLiveData<Boolean> stopped;

    public DashboardViewModel(SettingStorage settingStorage) {
        Intrinsics.checkNotNullParameter(settingStorage, "settingStorage");
        this.settingStorage = settingStorage;
        this.selectedId = new MutableLiveData<>();
        this.stopped = new MutableLiveData<>(Boolean.TRUE);
        int minutes = settingStorage.getLockMinutes();
        // Select the radio button that matches the stored number of minutes
        this.selectedId.setValue(minutes != 1 ? minutes != 2 ? minutes != 3 ? minutes != 5 ? minutes != 10 ? minutes != 15 ? 0 : R.id.rbSixtyMinute : R.id.rbThirtyMinute : R.id.rbFifteenMinutes : R.id.rbFiveMinute : R.id.rbThreeMinute : R.id.rbOneMinute);
        // stopped starts true and turns false for any positive stored value, even one like 7
        // that matches no button.
        if (minutes > 0) {
            this.stopped.setValue(Boolean.FALSE);
        }
    }
}
