package injection;

/**
 * The type of CompatUtil.viewModelFactory, which nothing sets.
 */
public interface ComponentFactory {
}
