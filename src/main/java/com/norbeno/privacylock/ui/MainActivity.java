/*
 * Entry activity that, when created, installs a splash screen on API 31 and above, sets up
 * edge-to-edge system bars, publishes one dynamic "lock" shortcut and shows a layout whose root is
 * the navigation host container. The shortcut's intent reopens this same activity with the boolean
 * extra "locked" set to true, and onResume reads that extra. On every resume the device-admin
 * state picks the path. Without admin rights it navigates to the admin permission destination.
 * With them, a "locked" launch finishes the task and locks the screen. The Hilt component is built
 * lazily on first request.
 */
package com.norbeno.privacylock.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.activity.DetectDarkMode;
import androidx.activity.SystemBarStyle;
import androidx.activity.EdgeToEdge;
import androidx.activity.EdgeToEdgeBase;
import androidx.activity.EdgeToEdgeApi29;
import androidx.activity.EdgeToEdgeApi30;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.SplashKeepCondition;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import base.ContextListener;
import base.StateSaver;

import binding.ActivityMainBinding;

import com.norbeno.privacylock.R;

import dagger.hilt.internal.GeneratedComponentManager;

import coroutine.ToggleHolder;
import coroutine.ViewModelLambda;
import coroutine.WindowInsetsHandler;

import di.ActivityComponent;

import viewmodel.FactoryEntryPoint;
import viewmodel.InjectingViewModelFactory;
import viewmodel.ViewModelBundle;

import navigation.NavLookups;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import shortcut.ShortcutSpec;
import shortcut.Shortcuts;

import app.splash.SplashScreenController;

import splashcompat.SplashScreenBase;

import app.util.compat.CompatUtil;

import viewcompat.ViewTags;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public final class MainActivity extends BaseActivity implements GeneratedComponentManager {
    public static final int STABLE;
    /**
     * Volatile so that the double-checked locking in generatedComponent hands a fully built
     * manager to every thread.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public ActivityMainBinding binding;
    public final Object componentLock;
    public boolean injected;
    public final ViewModelLazy viewModel;

    static {
        STABLE = 0;
    }

    public MainActivity() {
        // SavedStateRegistry allows only one provider per key, so registering a second provider
        // under "androidx:appcompat" throws IllegalArgumentException.
        savedStateRegistryController.getSavedStateRegistry().registerSavedStateProvider("androidx:appcompat", new StateSaver(this));
        addOnContextAvailableListener(new ContextListener(this, 0));
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ContextListener(this, 1));
        // By ViewModelLazy's signature, the arguments are the view model class, then the store
        // producer, the factory producer and the extras producer; the view model is created only
        // when the lazy is first read.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ToggleHolder.class), new ViewModelLambda(this, 1), new ViewModelLambda(this, 0),
                new ViewModelLambda(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists; the inner check, made under the
        // lock, stops two threads that both saw null from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped in an InjectingViewModelFactory, together with the key
        // set and builder taken from the activity component's bundle.
        ViewModelProvider.Factory delegateFactory = defaultViewModelProviderFactory.getValue();
        ViewModelBundle factoryHolder = ((ActivityComponent) CompatUtil.findComponent(this,
                FactoryEntryPoint.class)).viewModelBundle();
        // Throws NullPointerException here if the default factory is null, before it reaches the
        // wrapper.
        delegateFactory.getClass();
        return new InjectingViewModelFactory(factoryHolder.keySet, delegateFactory, factoryHolder.builder);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        SplashScreenBase splashScreen;
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 31 no splash screen is installed and no keep-on-screen condition is set.
        if (sdkInt >= 31) {
            if (sdkInt >= 31) {
                splashScreen = new SplashScreenController(this);
            } else {
                splashScreen = new SplashScreenBase(this);
            }
            splashScreen.install();
            splashScreen.setKeepOnScreenCondition(new SplashKeepCondition(this));
        }
        final int lightScrim = Color.parseColor("#801b1b1b");
        final int darkScrim = Color.parseColor("#801b1b1b");
        DetectDarkMode statusDarkMode = DetectDarkMode.LIGHT;
        SystemBarStyle statusBarStyle = new SystemBarStyle(lightScrim, darkScrim, 1, statusDarkMode);
        DetectDarkMode navigationDarkMode = DetectDarkMode.AUTO;
        SystemBarStyle navigationBarStyle = new SystemBarStyle(EdgeToEdge.DefaultLightScrim, EdgeToEdge.DefaultDarkScrim, 0, navigationDarkMode);
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        Resources resources = decorView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "view.resources");
        statusDarkMode.isDark(resources);
        // The status bar is always treated as not dark, whatever statusDarkMode.isDark(resources)
        // computes. Only the navigation bar's flag comes from the resources.
        boolean statusBarDark = false;
        Resources navigationResources = decorView.getResources();
        Intrinsics.checkNotNullExpressionValue(navigationResources, "view.resources");
        // The navigation bar's dark flag is whatever the AUTO mode computes from the decor view's
        // resources.
        boolean navigationBarDark = navigationDarkMode.invoke(navigationResources);
        // The implementation is chosen by API level: one for 30 and above, one for exactly 29, and
        // the base version for older releases.
        EdgeToEdgeBase edgeToEdge = sdkInt >= 30 ? new EdgeToEdgeApi30() : sdkInt >= 29 ? new EdgeToEdgeApi29() : new EdgeToEdgeBase();
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        edgeToEdge.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);
        Window barWindow = getWindow();
        Intrinsics.checkNotNullExpressionValue(barWindow, "window");
        // Sets the window's display cutout mode as its own step, separate from the bar setup
        // above.
        edgeToEdge.adjustLayoutInDisplayCutoutMode(barWindow);
        String shortLabel = getString(R.string.shortcut_lock_short_label);
        Intrinsics.checkNotNullExpressionValue(shortLabel, "getString(...)");
        String longLabel = getString(R.string.shortcut_lock_long_label);
        Intrinsics.checkNotNullExpressionValue(longLabel, "getString(...)");
        // Explicit intent back to this activity. Shortcut intents must carry an action, hence
        // VIEW, and the "locked" extra is what onResume checks.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction("android.intent.action.VIEW");
        Bundle extras = new Bundle();
        extras.putBoolean("locked", true);
        intent.putExtras(extras);
        ShortcutSpec shortcut = new ShortcutSpec();
        shortcut.context = this;
        // The id is fixed, so each onCreate submits a shortcut with the same id.
        shortcut.id = "lock";
        shortcut.shortLabel = shortLabel;
        shortcut.longLabel = longLabel;
        shortcut.intents = new Intent[]{intent};
        PorterDuff.Mode defaultTintMode = IconCompat.DEFAULT_TINT_MODE;
        Resources appResources = getResources();
        String packageName = getPackageName();
        packageName.getClass();
        // Builds a resource-type icon by hand: type 2 is IconCompat's resource type, mInt1 holds
        // the drawable id and mString1 holds the package name.
        IconCompat iconCompat = new IconCompat(0);
        iconCompat.mData = null;
        iconCompat.mParcelable = null;
        iconCompat.mInt2 = 0;
        iconCompat.mTintList = null;
        iconCompat.mTintMode = IconCompat.DEFAULT_TINT_MODE;
        iconCompat.mTintModeStr = null;
        iconCompat.mType = 2;
        iconCompat.mInt1 = R.drawable.ic_lock_48px;
        // mObj1 gets the full resource name when resources are available and the package name
        // otherwise. A drawable that cannot be found becomes an IllegalArgumentException, which
        // nothing here catches, so onCreate fails.
        if (appResources != null) {
            try {
                iconCompat.mObj1 = appResources.getResourceName(R.drawable.ic_lock_48px);
            } catch (Resources.NotFoundException e) {
                throw new IllegalArgumentException("Icon resource cannot be found");
            }
        } else {
            iconCompat.mObj1 = packageName;
        }
        iconCompat.mString1 = packageName;
        shortcut.icon = iconCompat;
        // These checks sit outside the try below, so an empty short label or a missing intent
        // throws out of onCreate instead of being logged.
        if (TextUtils.isEmpty(shortcut.shortLabel)) {
            throw new IllegalArgumentException("Shortcut must have a non-empty label");
        }
        Intent[] intents = shortcut.intents;
        if (intents == null || intents.length == 0) {
            throw new IllegalArgumentException("Shortcut must have an intent");
        }
        // Any failure while publishing is only logged, and the activity goes on starting without
        // the shortcut.
        try {
            Shortcuts.setDynamicShortcuts(this, List.of(shortcut));
        } catch (Exception e) {
            Log.e("ShortcutsManager", "Error creating shortcuts", e);
        }
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= 29) {
            // On API 29 and above, the system is told not to draw its own contrast scrim behind
            // the navigation bar.
            getWindow().setNavigationBarContrastEnforced(false);
        }

        // Inflated without a parent. The root must be a FragmentContainerView, or the cast below
        // throws ClassCastException.
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;
        // The container is passed twice because it is both the binding's root and its
        // navHostFragmentContentMain view.
        this.binding = new ActivityMainBinding(fragmentContainerView, fragmentContainerView);
        setContentView(fragmentContainerView);
        ActivityMainBinding mainBinding = this.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        WeakHashMap viewTags = ViewTags.map;
        mainBinding.navHostFragmentContentMain.setOnApplyWindowInsetsListener(new WindowInsetsHandler(0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from the permission screen runs the check again.
        if (!CompatUtil.isAdminActive(this)) {
            // Without device admin rights, send the user to the permission screen
            View navHostView = requireViewById(R.id.nav_host_fragment_content_main);
            Intrinsics.checkNotNullExpressionValue(navHostView, "requireViewById<View>(activity, viewId)");
            // Walks from the navigation host view up through its parents, maps each one to its
            // NavController if it has one, and keeps the first non-null result.
            Sequence parentViews = SequencesKt.generateSequence(navHostView, NavLookups.PARENT_VIEW);
            Sequence controllers = SequencesKt.map(parentViews, NavLookups.VIEW_CONTROLLER);
            Sequence controllerIterable = SequencesKt.filterNotNull(controllers);
            Iterator controllerIterator = controllerIterable.iterator();
            NavController navController = (NavController) (!controllerIterator.hasNext() ? null
                    : controllerIterator.next());
            if (navController == null) {
                // Thrown when no view in that parent chain carries a NavController.
                throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131296604");
            }
            navController.navigate(R.id.action_global_adminPermissionFragment);
        } else {
            // Reached only with admin rights. The extra is false for a normal launch and true when
            // the activity is started from the lock shortcut.
            if (getIntent().getBooleanExtra("locked", false)) {
                // The task is finished and removed from recents before the screen is locked.
                finishAndRemoveTask();
                CompatUtil.lockScreen(this);
            }
        }
    }
}
