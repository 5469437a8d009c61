package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import base.BaseActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Stand-in for androidx.fragment's FragmentManager of an activity. It holds only the members this
// project calls: add (into a container view, or none for a dialog), remove, detach (view
// destroyed, fragment kept at CREATED) and attach, run at once as committed transactions, and
// getFragments. Its fragments follow the activity's lifecycle. An operation
// asked for while another runs (e.g. from a fragment's callback) runs right after it.
public final class FragmentManager {
    final BaseActivity activity;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private Lifecycle.State state = Lifecycle.State.INITIALIZED;
    private boolean running;

    public FragmentManager(BaseActivity activity) {
        this.activity = activity;
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> run(() -> {
            List<Fragment> all = new ArrayList<>(fragments);
            if (event.getTargetState().compareTo(state) < 0) {
                Collections.reverse(all);
            }
            state = event.getTargetState();
            for (Fragment fragment : all) {
                move(fragment);
            }
        }));
    }

    public void add(ViewGroup container, Fragment fragment, String tag) {
        // androidx throws on a commit after onSaveInstanceState; here nothing checks for that.
        run(() -> {
            fragment.manager = this;
            fragment.container = container;
            fragments.add(fragment);
            move(fragment);
        });
    }

    public void remove(Fragment fragment) {
        run(() -> {
            fragment.removing = true;
            move(fragment);
            fragments.remove(fragment);
        });
    }

    public void detach(Fragment fragment) {
        run(() -> {
            fragment.detached = true;
            move(fragment);
        });
    }

    public void attach(Fragment fragment) {
        run(() -> {
            fragment.detached = false;
            move(fragment);
        });
    }

    // The added fragments that are not detached, in the order they were added.
    public List<Fragment> getFragments() {
        List<Fragment> shown = new ArrayList<>();
        for (Fragment fragment : fragments) {
            if (!fragment.detached) {
                shown.add(fragment);
            }
        }
        return shown;
    }

    private void move(Fragment fragment) {
        fragment.moveTo(fragment.removing ? Lifecycle.State.DESTROYED
                : fragment.detached && state.isAtLeast(Lifecycle.State.STARTED) ? Lifecycle.State.CREATED : state);
    }

    private void run(Runnable operation) {
        pending.add(operation);
        if (running) {
            return;
        }
        running = true;
        try {
            while (!pending.isEmpty()) {
                pending.poll().run();
            }
        } finally {
            running = false;
            pending.clear();
        }
    }
}
