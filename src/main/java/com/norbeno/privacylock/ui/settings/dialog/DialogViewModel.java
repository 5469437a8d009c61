/*
 * Gives the settings dialog the shared SettingStorage, which ComponentBuilder passes in.
 */
package com.norbeno.privacylock.ui.settings.dialog;

import androidx.lifecycle.ViewModel;

import storage.SettingStorage;

public final class DialogViewModel extends ViewModel {
    public final SettingStorage storage;

    public DialogViewModel(SettingStorage storage) {
        this.storage = storage;
    }
}
