package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import navigation.NavLookups;

// Stand-in for androidx.navigation's NavHostFragment. It holds only the members this project
// calls: it reads app:navGraph and app:defaultNavHost from its FragmentContainerView, tags that
// container with its NavController, shows the graph's destinations in its own view, and with
// defaultNavHost lets back pop them. findNavController finds the controller of a fragment's view.
public class NavHostFragment extends Fragment {
    private int graphId;
    private boolean defaultNavHost;
    private NavController navController;

    public static NavController findNavController(Fragment fragment) {
        if (fragment instanceof NavHostFragment) {
            return ((NavHostFragment) fragment).getNavController();
        }
        // Unlike androidx, parent fragments and a DialogFragment's dialog window are not searched;
        // only the view tree is.
        for (Object view = fragment.getView(); view != null; view = NavLookups.PARENT_VIEW.invoke(view)) {
            Object controller = NavLookups.VIEW_CONTROLLER.invoke(view);
            if (controller != null) {
                return (NavController) controller;
            }
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }

    public final NavController getNavController() {
        return navController;
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        for (int n = 0; n < attrs.getAttributeCount(); n++) {
            if ("navGraph".equals(attrs.getAttributeName(n))) {
                graphId = attrs.getAttributeResourceValue(n, 0);
            } else if ("defaultNavHost".equals(attrs.getAttributeName(n))) {
                defaultNavHost = attrs.getAttributeBooleanValue(n, false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        navController = new NavController(this);
        if (defaultNavHost) {
            navController.setOnBackPressedDispatcher(requireActivity().getOnBackPressedDispatcher());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        container.setTag(navController);
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view) {
        navController.setGraph(graphId);
    }
}
