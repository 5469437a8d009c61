/*
 * Keeps one LifecycleRegistry for the fragment and a second for its view, and moves both only
 * through moveTo, which its FragmentManager calls after setting manager, container, detached or
 * removing; unlike the library, it calls no onStart, onPause, onDestroy or onDetach callback.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import base.BaseActivity;

// Stand-in for androidx.fragment's Fragment. It holds only the members this project calls: the
// callbacks the screens override (2-arg onCreateView, 1-arg onViewCreated, as the code names
// them), its lifecycle, view lifecycle and view-model store, and moveTo, by which its
// FragmentManager moves it through those callbacks.
public class Fragment implements LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final ViewModelStore store = new ViewModelStore();
    FragmentManager manager;
    BaseActivity host;
    ViewGroup container;
    boolean detached;
    boolean removing;
    private View view;
    private LifecycleOwner viewOwner;

    public static Fragment instantiate(Context context, String name) {
        try {
            return (Fragment) context.getClassLoader().loadClass(name).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Failure throws IllegalStateException in this stub, where the library throws
            // Fragment.InstantiationException.
            throw new IllegalStateException("Unable to instantiate fragment " + name, e);
        }
    }

    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
    }

    public void onAttach(Activity activity) {
    }

    public void onAttach(Context context) {
        onAttach((Activity) host);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return host.getLayoutInflater().cloneInContext(host);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view) {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final BaseActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public final View getView() {
        return view;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (view == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return viewOwner;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Gives the plain NewInstanceFactory, unlike the library Fragment, whose default factory
        // is a SavedStateViewModelFactory, so view models made through it here get no
        // SavedStateHandle.
        return ViewModelProvider.NewInstanceFactory.getInstance();
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    // Steps toward target: attach and create, the view while attached, start, resume, and back.
    void moveTo(Lifecycle.State target) {
        if (lifecycle.getCurrentState() == Lifecycle.State.INITIALIZED && target.isAtLeast(Lifecycle.State.CREATED)) {
            host = manager.activity;
            onAttach((Context) host);
            onCreate(null);
            dispatch(Lifecycle.Event.ON_CREATE);
        }
        if (viewOwner == null && !detached && lifecycle.getCurrentState() == Lifecycle.State.CREATED && target.isAtLeast(Lifecycle.State.CREATED)) {
            viewOwner = new LifecycleOwner() {
                final LifecycleRegistry registry = new LifecycleRegistry(this);

                @Override
                public Lifecycle getLifecycle() {
                    return registry;
                }
            };
            view = onCreateView(onGetLayoutInflater(null), container);
            if (view != null) {
                if (container != null) {
                    container.addView(view);
                }
                onViewCreated(view);
            }
            ((LifecycleRegistry) viewOwner.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        if (target.isAtLeast(Lifecycle.State.STARTED) && !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            dispatch(Lifecycle.Event.ON_START);
        }
        if (target == Lifecycle.State.RESUMED && lifecycle.getCurrentState() != Lifecycle.State.RESUMED) {
            onResume();
            dispatch(Lifecycle.Event.ON_RESUME);
        }
        if (!target.isAtLeast(Lifecycle.State.RESUMED) && lifecycle.getCurrentState() == Lifecycle.State.RESUMED) {
            dispatch(Lifecycle.Event.ON_PAUSE);
        }
        if (!target.isAtLeast(Lifecycle.State.STARTED) && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            dispatch(Lifecycle.Event.ON_STOP);
            onStop();
        }
        if (viewOwner != null && (detached || !target.isAtLeast(Lifecycle.State.CREATED))) {
            ((LifecycleRegistry) viewOwner.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            onDestroyView();
            if (container != null && view != null) {
                container.removeView(view);
            }
            view = null;
            viewOwner = null;
        }
        if (target == Lifecycle.State.DESTROYED && lifecycle.getCurrentState() == Lifecycle.State.CREATED) {
            dispatch(Lifecycle.Event.ON_DESTROY);
            store.clear();
            host = null;
        }
    }

    // The view's lifecycle follows the fragment's: after it on the way up, before it on the way down.
    private void dispatch(Lifecycle.Event event) {
        boolean up = event.getTargetState().compareTo(lifecycle.getCurrentState()) > 0;
        if (up) {
            lifecycle.handleLifecycleEvent(event);
        }
        if (viewOwner != null) {
            ((LifecycleRegistry) viewOwner.getLifecycle()).handleLifecycleEvent(event);
        }
        if (!up) {
            lifecycle.handleLifecycleEvent(event);
        }
    }
}
