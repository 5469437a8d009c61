/*
 * Shows a settings screen with two switches, a seek bar, a card and a back button, bound to a
 * SettingViewModel whose three LiveData values feed SettingValueListener observers. User input
 * goes through the switch, seek bar and click listeners, and the current shake level is written
 * back to SharedPreferences under "sbs" each time the fragment stops. A back callback is created
 * per view and gets a pixel margin and a shared progress holder. The class also carries Hilt's
 * component plumbing: a lazily built FragmentComponentManager, a wrapped context returned from
 * getContext and injection that runs once on attach.
 */
package com.norbeno.privacylock.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.view.animation.PathInterpolatorCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.OwnerProducer;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.norbeno.privacylock.R;

import app.util.compat.CompatUtil;
import dashboard.click.FragmentFactoryProvider;
import dashboard.click.FragmentOwnerProvider;
import dashboard.click.ForwardingObserver;
import databinding.FragmentSettingBinding;
import listener.PredictiveBackCallback;
import app.settings.listener.SettingClickListener;
import listener.SettingGeneratedInjector;
import app.settings.listener.SettingSeekBarListener;
import app.settings.listener.SettingSwitchListener;
import listener.SettingValueListener;
import listener.SwitchTouchListener;
import storage.SettingStorage;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SettingFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Creates the SettingViewModel on its first getValue and returns the same instance after that;
     * it is built in the constructor, so no view or context is needed yet.
     */
    public final ViewModelLazy viewModelDelegate;

    /**
     * Cubic Bezier with control points (0,0) and (0,1), a strong ease-out: x(t)=t^3 and
     * y(t)=3t^2-2t^3, so input 0.125 (t=0.5) already maps to 0.5.
     */
    public final Interpolator predictiveBackInterpolator;

    /**
     * Non-null only between onCreateView and onDestroyView; each use below guards it with
     * checkNotNull.
     */
    public FragmentSettingBinding binding;

    public SettingFragment() {
        OwnerProducer ownerProducer = new OwnerProducer(7, this);
        // The second producer takes the first as its argument, so resolving the owner runs through
        // both in turn.
        OwnerProducer ownerProducer2 =
                new OwnerProducer(
                        8, ownerProducer);

        // NONE computes the value once, on first access, without any locking, so it is meant to be
        // read from one thread.
        Lazy owner =
                LazyKt.lazy(
                        LazyThreadSafetyMode.NONE,
                        ownerProducer2);

        KClass clazz = Reflection.getOrCreateKotlinClass(SettingViewModel.class);
        // Both producers take the same lazy owner, so the store and the creation extras come from
        // one owner that is resolved at most once.
        FragmentOwnerProvider storeProducer = new FragmentOwnerProvider(2,
                owner);
        FragmentOwnerProvider extrasProducer = new FragmentOwnerProvider(
                3,
                owner);
        this.viewModelDelegate = new ViewModelLazy(clazz, storeProducer, new FragmentFactoryProvider(this,
                owner, 1), extrasProducer);

        Interpolator interpolator = PathInterpolatorCompat.create(0.0f, 0.0f, 0.0f, 1.0f);
        Intrinsics.checkNotNullExpressionValue(interpolator, "create(...)");

        this.predictiveBackInterpolator = interpolator;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Every view inflated for this fragment gets a context wrapping both the inflater's
        // context and this fragment, through which Hilt can reach the fragment's component from
        // views.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onStop() {
        super.onStop();
        SettingViewModel viewModel = getViewModel();
        int level;
        // A null level is stored as 0.
        Object value = viewModel.shakeLevel.getValue();
        Integer num = (Integer) value;

        if (num != null) {
            level = num.intValue();
        } else {
            level = 0;
        }

        SettingStorage settingStorage = viewModel.settingStorage;

        SharedPreferences sharedPreferences = settingStorage.preferences;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Saved on every stop, not on each change; for example a level of 3 becomes sbs=3 and is
        // read back by the next SettingViewModel, whose default for a missing key is 1.
        editor.putInt("sbs", level);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // onStop does not block on I/O.
        editor.apply();
    }

    @Override
    public final void onViewCreated(View view) {
        int dimensionPixelSize;
        Intrinsics.checkNotNullParameter(view, "view");
        // Margin in pixels for the current screen density, handed to the back callback.
        dimensionPixelSize =
                requireContext()
                        .getResources()
                        .getDimensionPixelSize(R.dimen.predictive_back_margin);
        // A mutable float shared by reference with the callback, so a value it stores persists
        // between back events; it starts at -1.
        Ref.FloatRef currentBackProgress = new Ref.FloatRef();
        currentBackProgress.element = -1.0f;

        OnBackPressedDispatcher onBackPressedDispatcher =
                requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and a
        // new one is added each time the view is created, never two at once.
        onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                new PredictiveBackCallback(this, currentBackProgress, dimensionPixelSize));

        // Only the checked state has an entry, and colorOnSurface is its color; the same list is
        // set as the track tint of both toggles.
        int[][] states = {new int[]{android.R.attr.state_checked}};

        int[] colors = {
                ContextCompat.getColor(
                        requireContext().getApplicationContext(), R.color.colorOnSurface)
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);

        FragmentSettingBinding fragmentSettingBinding = this.binding;
        Intrinsics.checkNotNull(fragmentSettingBinding);
        ((MaterialSwitch) fragmentSettingBinding.dayNightToggle).setTrackTintList(colorStateList);

        FragmentSettingBinding fragmentSettingBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingBinding2);
        ((MaterialSwitch) fragmentSettingBinding2.dayNightToggle2).setTrackTintList(colorStateList);

        FragmentSettingBinding fragmentSettingBinding3 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingBinding3);
        // The thumb tint of the first toggle is read once and given to the touch listeners of both
        // toggles, so both work from that one list.
        ColorStateList thumbTintList = ((MaterialSwitch) fragmentSettingBinding3.dayNightToggle).getThumbTintList();

        FragmentSettingBinding fragmentSettingBinding4 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingBinding4);
        MaterialSwitch dayNightToggle = (MaterialSwitch) fragmentSettingBinding4.dayNightToggle;
        dayNightToggle.setOnTouchListener(
                new SwitchTouchListener(
                        dayNightToggle, thumbTintList));

        FragmentSettingBinding fragmentSettingBinding5 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingBinding5);
        MaterialSwitch dayNightToggle2 = (MaterialSwitch) fragmentSettingBinding5.dayNightToggle2;
        dayNightToggle2.setOnTouchListener(
                new SwitchTouchListener(
                        dayNightToggle2, thumbTintList));

        // Observers tied to the view lifecycle receive values only while the view is at least
        // started and are removed with it; each SettingValueListener gets its own index, 0 for
        // shakeEnabled, 1 for vibrationEnabled and 2 for shakeLevel.
        getViewModel().shakeEnabled.observe(
                getViewLifecycleOwner(),
                new ForwardingObserver(
                        new SettingValueListener(this, 0)
                        , 1));

        getViewModel().vibrationEnabled.observe(
                getViewLifecycleOwner(),
                new ForwardingObserver(
                        new SettingValueListener(this, 1)
                        , 1));

        // Each switch gets a SettingSwitchListener with its own index, 0 for dayNightToggle and 1
        // for dayNightToggle2.
        FragmentSettingBinding fragmentSettingBinding6 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingBinding6);
        ((MaterialSwitch) fragmentSettingBinding6.dayNightToggle).setOnCheckedChangeListener(new SettingSwitchListener(0, this));

        FragmentSettingBinding fragmentSettingBinding7 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingBinding7);
        ((MaterialSwitch) fragmentSettingBinding7.dayNightToggle2).setOnCheckedChangeListener(new SettingSwitchListener(1, this));


        getViewModel().shakeLevel.observe(
                getViewLifecycleOwner(),
                new ForwardingObserver(
                        new SettingValueListener(this, 2), 1));

        FragmentSettingBinding fragmentSettingBinding8 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingBinding8);
        ((SeekBar) fragmentSettingBinding8.seekBar).setOnSeekBarChangeListener(new SettingSeekBarListener(this));
        // The card and the back button share SettingClickListener, told apart by index 0 and 1.
        FragmentSettingBinding fragmentSettingBinding9 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingBinding9);
        ((MaterialCardView) fragmentSettingBinding9.materialCardView4).setOnClickListener(new SettingClickListener(this, 0));
        FragmentSettingBinding fragmentSettingBinding10 = this.binding;
        Intrinsics.checkNotNull(fragmentSettingBinding10);
        ((MaterialButton) fragmentSettingBinding10.buttonBack).setOnClickListener(new SettingClickListener(this, 1));

    }

    public final SettingViewModel getViewModel() {
        return (SettingViewModel) this.viewModelDelegate.getValue();
    }
    /**
     * volatile so the double-checked locking in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Wrapper around the attached context, created once by initializeComponentContext and returned
     * by getContext.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Read through CompatUtil when the wrapper is created; when true, getContext returns the
     * wrapper even while the base context is null.
     */
    public boolean disableGetContextFix;

    /**
     * Set on the first onAttach so injection runs once, even when both onAttach overloads run for
     * one attach.
     */
    public boolean injected = false;

    public final void initializeComponentContext() {
        // Runs only while no wrapper exists, so later calls keep the first wrapper and its flag.
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = new FragmentContextWrapper(superContext, this);
            disableGetContextFix = CompatUtil.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked twice: the outer check skips locking once the manager exists, and the inner one
        // stops two threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CompatUtil.createViewModelComponent(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment reports no context, as a plain fragment would.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = componentContext;
        boolean valid;
        // A wrapper from an earlier attach must belong to this same activity; a fragment
        // reattached to a different activity fails the check below.
        if (context != null && FragmentComponentManager.findActivity(context) != activity) {
            valid = false;
        } else {
            valid = true;
        }
        CompatUtil.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The cast requires the generated component to implement SettingGeneratedInjector and
        // throws ClassCastException otherwise.
        if (!injected) {
            injected = true;
            ((SettingGeneratedInjector) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload but without the activity check; the flag keeps
        // injection to one run.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((SettingGeneratedInjector) this.generatedComponent()).getClass();
        }
    }

    /**
     * missingId always holds the ID being probed, so the exception below names the first required view
     * that was not found.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_setting, viewGroup, false);
        int missingId = R.id.buttonBack;
        MaterialButton buttonBack = (MaterialButton) CompatUtil.findViewByIdRecursive(view, missingId);
        if (buttonBack != null) {
            missingId = R.id.customAppBar;
            if (((FrameLayout)CompatUtil.findViewByIdRecursive(view, missingId)) != null) {
                // The root is cast only after buttonBack and customAppBar are found, so a root
                // that is not a ConstraintLayout throws ClassCastException here instead of naming
                // a view.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                missingId = R.id.dayNightToggle;
                MaterialSwitch dayNightToggle = (MaterialSwitch) CompatUtil.findViewByIdRecursive(view, missingId);
                if (dayNightToggle != null) {
                    missingId = R.id.dayNightToggle2;
                    MaterialSwitch dayNightToggle2 = (MaterialSwitch) CompatUtil.findViewByIdRecursive(view, missingId);
                    if (dayNightToggle2 != null) {
                        missingId = R.id.flShakeMeasurer;
                        FrameLayout flShakeMeasurer = (FrameLayout) CompatUtil.findViewByIdRecursive(view, missingId);
                        if (flShakeMeasurer != null) {
                            missingId = R.id.frameLayout;
                            // frameLayout, linearLayout, materialCardView14, materialCardView3,
                            // materialCardView5, paranoidLottie and sicily only need to exist;
                            // none of them is stored in the binding.
                            if (((ShimmerFrameLayout)CompatUtil.findViewByIdRecursive(view, missingId)) != null) {
                                // optional views, not required for the binding
                                Guideline guideline = (Guideline) CompatUtil.findViewByIdRecursive(view, R.id.guideline);
                                Guideline guidelineHorizontal = (Guideline) CompatUtil.findViewByIdRecursive(view, R.id.guidelineHorizontal);
                                missingId = R.id.linearLayout;
                                if (((LinearLayout) CompatUtil.findViewByIdRecursive(view, missingId)) != null) {
                                     missingId = R.id.materialCardView14;
                                     if (((MaterialCardView)CompatUtil.findViewByIdRecursive(view, missingId)) != null) {
                                         missingId = R.id.materialCardView3;
                                         if (((MaterialCardView)CompatUtil.findViewByIdRecursive(view, missingId)) != null) {
                                             missingId = R.id.materialCardView4;
                                             MaterialCardView materialCardView4 = (MaterialCardView)CompatUtil.findViewByIdRecursive(view, missingId);
                                             if (materialCardView4 != null) {
                                                 missingId = R.id.materialCardView5;
                                                 if (((MaterialCardView)CompatUtil.findViewByIdRecursive(view, missingId)) != null) {
                                                     missingId = R.id.paranoidLottie;
                                                     if (((LottieAnimationView)CompatUtil.findViewByIdRecursive(view, missingId)) != null) {
                                                         missingId = R.id.seekBar;
                                                         SeekBar seekBar = (SeekBar)CompatUtil.findViewByIdRecursive(view, missingId);
                                                         if (seekBar != null) {
                                                             missingId = R.id.sicily;
                                                             if (((AppCompatImageView) CompatUtil.findViewByIdRecursive(view, missingId)) != null) {
                                                                 // Seven references are kept: root, back button, both
                                                                 // toggles, flShakeMeasurer, materialCardView4 and
                                                                 // the seek bar; onViewCreated uses all of them
                                                                 // except flShakeMeasurer and the root.
                                                                 FragmentSettingBinding fragmentSettingBinding = new FragmentSettingBinding(0);
                                                                 fragmentSettingBinding.buttonBack = buttonBack;
                                                                 fragmentSettingBinding.root = constraintLayout;
                                                                 fragmentSettingBinding.dayNightToggle = dayNightToggle;
                                                                 fragmentSettingBinding.dayNightToggle2 = dayNightToggle2;
                                                                 fragmentSettingBinding.flShakeMeasurer = flShakeMeasurer;
                                                                 fragmentSettingBinding.materialCardView4 = materialCardView4;
                                                                 fragmentSettingBinding.seekBar = seekBar;
                                                                 this.binding = fragmentSettingBinding;
                                                                 Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                                                 return constraintLayout;
                                                             }
                                                         }
                                                     }
                                                 }
                                             }
                                         }
                                     }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout without seekBar leaves missingId at R.id.seekBar, and the message
        // ends with that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Lets the view hierarchy be released while the fragment instance may live on; the
        // callbacks and observers tied to the view lifecycle go with the same destroy.
        this.binding = null;
    }
}
