/*
 * On each start command it records the start time, marks a lock as pending and posts a
 * DeferredAction with the requested minutes to a main-looper handler. showNotification is shared
 * with ShakeService, which passes notification id 2 where this service passes 1. onDestroy clears
 * the pending flag and the handler's queue, so no posted step outlives the service.
 */
package com.norbeno.privacylock.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.lock.tasks.DeferredAction;

import com.norbeno.privacylock.R;

/**
 * Foreground service that locks the device once the chosen minutes have passed and the screen is
 * off; DeferredAction does the polling.
 */
public final class LockService extends Service {
    public boolean lockPending;
    public long startTime;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Puts the service in the foreground with the app's notification.
     */
    public static void showNotification(Service service, int id) {
        // Creating a channel whose id already exists adds no second channel, so this can run on
        // every start.
        NotificationChannel channel = new NotificationChannel("privacylock", service.getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_LOW);
        service.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        Notification notification = new Notification.Builder(service, "privacylock")
                .setSmallIcon(R.drawable.ic_lock_48px)
                .setContentTitle(service.getString(R.string.app_name))
                .setContentText(service.getString(R.string.notification_text))
                .build();
        // From API 29 the foreground service type is passed along; older releases only have the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= 29) {
            service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            service.startForeground(id, notification);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        showNotification(this, 1);
        // A missing extra gives 0 minutes.
        int minutes = intent.getIntExtra("minutesDelay", 0);
        this.startTime = System.currentTimeMillis();
        this.lockPending = true;
        // Drops any step posted by an earlier start, so a second start command restarts the
        // countdown instead of running two at once.
        this.handler.removeCallbacksAndMessages(null);
        this.handler.post(new DeferredAction(this, minutes, this));
        // Not sticky: after the process is killed the system does not restart the service with a
        // null intent, which the getIntExtra call above could not read.
        return START_NOT_STICKY;
    }

    @Override
    public final void onDestroy() {
        this.lockPending = false;
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
