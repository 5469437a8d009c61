/*
 * Keeps two parallel stacks, destination ids and their fragments, which push and pop grow and
 * shrink together. Unlike the library, it reads the graph XML by hand, files actions under the
 * root with owner 0, and keeps no arguments, back-stack entries or saved state.
 */
package androidx.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// Stand-in for androidx.navigation's NavController with its fragment navigator. It holds only the
// members this project calls: setGraph reads a graph in res/xml (<navigation app:startDestination>,
// <fragment android:id android:name> with <action android:id app:destination app:popUpTo
// app:popUpToInclusive app:launchSingleTop>, and global <action>s under the root) and shows the
// start destination; navigate(id) follows an action of the current destination, a global action
// or a destination id; popBackStack() goes back. Destinations are fragments in the host's view:
// the one left behind is detached, a popped one removed.
public final class NavController {
    private final Fragment host;
    private final Context context;
    private final FragmentManager manager;
    private final Map<Integer, String> classes = new HashMap<>();
    // "<destination id, 0 for global>/<action id>" -> {destination, popUpTo, inclusive, single top}
    private final Map<String, int[]> actions = new HashMap<>();
    private final ArrayList<Integer> ids = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final OnBackPressedCallback back = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            popBackStack();
        }
    };

    public NavController(Fragment host) {
        this.host = host;
        this.context = host.requireContext();
        // Destination fragments go into the activity's FragmentManager, where the library's
        // NavHostFragment puts them in its child FragmentManager, so the activity manager's
        // getFragments lists them as well.
        this.manager = host.requireActivity().getSupportFragmentManager();
    }

    public void setGraph(int graphId) {
        XmlResourceParser parser = context.getResources().getXml(graphId);
        int start = 0;
        int owner = 0;
        try {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.END_TAG && parser.getName().equals("fragment")) {
                    owner = 0;
                } else if (type == XmlPullParser.START_TAG && parser.getName().equals("navigation")) {
                    start = attr(parser, "startDestination");
                } else if (type == XmlPullParser.START_TAG && parser.getName().equals("fragment")) {
                    owner = attr(parser, "id");
                    String name = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                    classes.put(owner, name.startsWith(".") ? context.getPackageName() + name : name);
                } else if (type == XmlPullParser.START_TAG && parser.getName().equals("action")) {
                    actions.put(owner + "/" + attr(parser, "id"), new int[]{attr(parser, "destination"),
                            attr(parser, "popUpTo"), attr(parser, "popUpToInclusive"), attr(parser, "launchSingleTop")});
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read navigation graph " + graphId, e);
        } finally {
            parser.close();
        }
        push(start);
    }

    public void setOnBackPressedDispatcher(OnBackPressedDispatcher dispatcher) {
        dispatcher.addCallback(host, back);
    }

    public void navigate(int resId) {
        int current = ids.isEmpty() ? 0 : ids.get(ids.size() - 1);
        int[] action = actions.get(current + "/" + resId);
        if (action == null) {
            action = actions.get("0/" + resId);
        }
        int destination = action == null ? resId : action[0];
        if (!classes.containsKey(destination)) {
            throw new IllegalArgumentException("Navigation action/destination " + resId
                    + " cannot be found from the current destination " + current);
        }
        if (action != null && ids.contains(action[1])) {
            int keep = ids.lastIndexOf(action[1]) + (action[2] == 1 ? 0 : 1);
            while (ids.size() > keep) {
                pop();
            }
        }
        if (!ids.isEmpty() && action != null && action[3] == 1 && ids.get(ids.size() - 1) == destination) {
            manager.attach(fragments.get(fragments.size() - 1));
            return;
        }
        if (!fragments.isEmpty()) {
            manager.detach(fragments.get(fragments.size() - 1));
        }
        push(destination);
    }

    public boolean popBackStack() {
        if (ids.isEmpty()) {
            return false;
        }
        pop();
        if (ids.isEmpty()) {
            return false;
        }
        manager.attach(fragments.get(fragments.size() - 1));
        return true;
    }

    private void push(int destination) {
        Fragment fragment = Fragment.instantiate(context, classes.get(destination));
        ids.add(destination);
        fragments.add(fragment);
        back.setEnabled(ids.size() > 1);
        manager.add((ViewGroup) host.getView(), fragment, null);
    }

    private void pop() {
        ids.remove(ids.size() - 1);
        back.setEnabled(ids.size() > 1);
        manager.remove(fragments.remove(fragments.size() - 1));
    }

    // An attribute's reference, or 1 / 0 for a boolean; 0 when absent.
    private static int attr(AttributeSet attrs, String name) {
        for (int n = 0; n < attrs.getAttributeCount(); n++) {
            if (name.equals(attrs.getAttributeName(n))) {
                return attrs.getAttributeBooleanValue(n, false) ? 1 : attrs.getAttributeResourceValue(n, 0);
            }
        }
        return 0;
    }
}
