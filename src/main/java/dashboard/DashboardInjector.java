package dashboard;

/**
 * DashboardFragment's injector; the fragment has nothing to inject.
 */
public interface DashboardInjector {
}
