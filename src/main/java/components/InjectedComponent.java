package components;

/**
 * Marks the hand-written components; CompatUtil.findComponent stops at one.
 */
public interface InjectedComponent {
}
