package com.norbeno.privacylock.receivers;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device admin receiver whose force-lock policy lets the app lock the screen.
 */
public final class MyAdminReceiver extends DeviceAdminReceiver {
}
