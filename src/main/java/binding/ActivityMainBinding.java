package binding;

import androidx.fragment.app.FragmentContainerView;

/**
 * The view of activity_main: its root is the nav host.
 */
public final class ActivityMainBinding {
    public final FragmentContainerView rootView;
    public final FragmentContainerView navHostFragmentContentMain;

    /**
     * Takes the root and the nav host separately, though in activity_main the root is the nav
     * host.
     */
    public ActivityMainBinding(FragmentContainerView rootView, FragmentContainerView navHostFragmentContentMain) {
        this.rootView = rootView;
        this.navHostFragmentContentMain = navHostFragmentContentMain;
    }
}
