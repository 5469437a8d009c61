package flags;

/**
 * The entry point CompatUtil.isContextFixDisabled looks up; AppComponent has it.
 */
public interface ContextFixEntryPoint {
}
