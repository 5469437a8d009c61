package generated;

import components.InjectedComponent;

import dashboard.DashboardInjector;

import di.ActivityComponent;

import listener.SettingGeneratedInjector;

import viewmodel.FactoryEntryPoint;

/**
 * A fragment's component; its view models come from the parent's bundle.
 */
public final class ScreenComponent implements InjectedComponent, FactoryEntryPoint, DashboardInjector,
        SettingGeneratedInjector {
    public final ActivityComponent parent;

    /**
     * Holds only its parent; its injector interfaces declare no methods, so it needs nothing else.
     */
    public ScreenComponent(ActivityComponent parent) {
        this.parent = parent;
    }
}
