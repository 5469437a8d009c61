package flags;

/**
 * The entry point CompatUtil.isContextFixEnabled looks up; AppComponent has it.
 */
public interface ContextFixEntryPoint {
}
