/*
 * Creates the SettingStorage in its constructor, so every component made below it shares that
 * storage. Each activityComponent call returns a new ActivityComponent pointing back here.
 */
package generated;

import android.app.Activity;
import android.content.Context;

import components.InjectedComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import di.ActivityComponent;

import flags.ContextFixEntryPoint;

import storage.SettingStorage;

/**
 * The application's component: it holds the one SettingStorage and makes the activity components.
 */
public final class AppComponent implements InjectedComponent, ContextFixEntryPoint, ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    public final SettingStorage settingStorage;

    public AppComponent(Context context) {
        this.settingStorage = new SettingStorage(context);
    }

    @Override
    public final Object activityComponent(Activity activity) {
        return new ActivityComponent(this);
    }
}
