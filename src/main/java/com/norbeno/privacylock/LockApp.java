package com.norbeno.privacylock;

import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManager;

import generated.AppComponent;

/**
 * The application; it holds the one AppComponent, made on first use.
 */
public final class LockApp extends Application implements GeneratedComponentManager<Object> {
    public AppComponent component;

    @Override
    public final synchronized Object generatedComponent() {
        if (this.component == null) {
            this.component = new AppComponent(this);
        }
        return this.component;
    }
}
