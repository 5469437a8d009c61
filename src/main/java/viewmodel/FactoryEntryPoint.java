package viewmodel;

/**
 * The entry point for the view-model factory; ActivityComponent and ScreenComponent have it.
 */
public interface FactoryEntryPoint {
}
