package listener;

/**
 * SettingFragment's injector; the fragment has nothing to inject.
 */
public interface SettingGeneratedInjector {
}
