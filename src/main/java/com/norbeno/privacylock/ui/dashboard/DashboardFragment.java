/*
 * Dashboard screen that binds its layout, sets up a horizontal carousel of info cards and wires
 * six lock-duration radio buttons to the shared DashboardViewModel. onCreateView builds the
 * binding and fails if any required view is absent. onViewCreated labels the buttons, maps each
 * button id to a minute count (1, 2, 3, 5, 10 or 15) and observes selectedId and stopped with the
 * view's lifecycle. The binding lives only from onCreateView to onDestroyView. For Hilt, a wrapped
 * context is made once on attach, the component is built lazily under a lock, and injection runs
 * at most once per instance.
 */
package com.norbeno.privacylock.ui.dashboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.OwnerProducer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import kotlin.collections.MapsKt;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.norbeno.privacylock.R;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.Pair;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dashboard.click.DashboardClickListener;
import dashboard.DashboardInjector;
import dashboard.click.DashboardRadioUpdater;
import dashboard.click.DashboardToggleHandler;
import dashboard.click.ForwardingObserver;
import dashboard.click.FragmentFactoryProvider;
import dashboard.click.FragmentOwnerProvider;
import dashboard.click.RadioButtonClickListener;

import info.InfoCardAdapter;
import info.PageIndicatorDecoration;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import snapping.CardSnapHelper;

import text.Spans;

import app.util.compat.CompatUtil;

import vectors.AnimatedVector;

import viewbinding.FragmentDashboardBinding;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Dashboard screen with six lock-duration buttons, a settings button and a floating action button.
 * It observes DashboardViewModel's selectedId and stopped.
 */
public final class DashboardFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created by initializeComponentContext and returned by getContext in place of the host
     * context.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Read from the host context when the wrapper is made. When true, getContext keeps returning
     * the wrapper even after the host context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile for the double-checked locking in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentDashboardBinding binding;
    public long lastTimestamp;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injection in both onAttach overloads.
     */
    public boolean injected = false;
    /**
     * Read through getViewModel; no view model exists until that first read.
     */
    public final ViewModelLazy viewModel;
    public final long pollIntervalMillis = 2500L;

    public DashboardFragment() {
        // The owner lazy uses NONE mode, so it has no synchronization and must be first read on
        // one thread. The store and extras producers share that same lazy, so both resolve to one
        // owner.
        OwnerProducer ownerProducer = new OwnerProducer(5, this);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(6, ownerProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(DashboardViewModel.class);
        FragmentOwnerProvider storeProducer = new FragmentOwnerProvider(0, owner);
        FragmentOwnerProvider extrasProducer = new FragmentOwnerProvider(1, owner);
        // The factory producer receives both the fragment and the shared owner lazy.
        FragmentFactoryProvider factoryProducer = new FragmentFactoryProvider(this, owner, 0);
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Let Hilt resolve dependencies through the fragment's own context wrapper
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    // Use this method to inflate the layout for the fragment and set up the view binding.
    // This method is called before onViewCreated.
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The views are looked up in a fixed order, and missingId always holds the id being
        // checked, so the exception at the end names the first required view that is absent. For
        // example, if rbOneMinute is missing, the checks stop there and its resource name goes
        // into the message.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_dashboard, viewGroup, false);
        int missingId = R.id.buttonSettings;
        MaterialButton settingsButton = (MaterialButton) CompatUtil.findViewByIdRecursive(view, R.id.buttonSettings);
        if (settingsButton != null) {
            missingId = R.id.customAppBar;
            if (((FrameLayout) CompatUtil.findViewByIdRecursive(view, R.id.customAppBar)) != null) {
                missingId = R.id.floating_action_button;
                FloatingActionButton floatingActionButton = (FloatingActionButton) CompatUtil.findViewByIdRecursive(view, R.id.floating_action_button);
                if (floatingActionButton != null) {
                    // The layout's root must be a ConstraintLayout; any other root throws
                    // ClassCastException here.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    missingId = R.id.frameLayout;
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) CompatUtil.findViewByIdRecursive(view, R.id.frameLayout);
                    if (shimmerFrameLayout != null) {
                        // Guideline and Space are looked up but never checked or stored, so their
                        // absence does not fail inflation. customAppBar, iconParanoid and
                        // linearLayout are checked but also left out of the binding.
                        Guideline guideline = (Guideline) CompatUtil.findViewByIdRecursive(view, R.id.guideline);
                        missingId = R.id.iconParanoid;
                        if (((ShapeableImageView) CompatUtil.findViewByIdRecursive(view, R.id.iconParanoid)) != null) {
                            missingId = R.id.linearLayout;
                            if (((LinearLayout) CompatUtil.findViewByIdRecursive(view, R.id.linearLayout)) != null) {
                                missingId = R.id.mcInfoFrame;
                                MaterialCardView infoFrame = (MaterialCardView) CompatUtil.findViewByIdRecursive(view, R.id.mcInfoFrame);
                                if (infoFrame != null) {
                                    missingId = R.id.rbFifteenMinutes;
                                    MaterialRadioButton fifteenMinutesButton = (MaterialRadioButton) CompatUtil.findViewByIdRecursive(view, R.id.rbFifteenMinutes);
                                    if (fifteenMinutesButton != null) {
                                        missingId = R.id.rbFiveMinute;
                                        MaterialRadioButton fiveMinuteButton = (MaterialRadioButton) CompatUtil.findViewByIdRecursive(view, R.id.rbFiveMinute);
                                        if (fiveMinuteButton != null) {
                                            missingId = R.id.rbOneMinute;
                                            MaterialRadioButton oneMinuteButton = (MaterialRadioButton) CompatUtil.findViewByIdRecursive(view, R.id.rbOneMinute);
                                            if (oneMinuteButton != null) {
                                                missingId = R.id.rbSixtyMinute;
                                                MaterialRadioButton sixtyMinuteButton = (MaterialRadioButton) CompatUtil.findViewByIdRecursive(view, R.id.rbSixtyMinute);
                                                if (sixtyMinuteButton != null) {
                                                    missingId = R.id.rbThirtyMinute;
                                                    MaterialRadioButton thirtyMinuteButton = (MaterialRadioButton) CompatUtil.findViewByIdRecursive(view, R.id.rbThirtyMinute);
                                                    if (thirtyMinuteButton != null) {
                                                        missingId = R.id.rbThreeMinute;
                                                        MaterialRadioButton threeMinuteButton = (MaterialRadioButton) CompatUtil.findViewByIdRecursive(view, R.id.rbThreeMinute);
                                                        if (threeMinuteButton != null) {
                                                            missingId = R.id.rvInfoCard;
                                                            RecyclerView recyclerView = (RecyclerView) CompatUtil.findViewByIdRecursive(view, R.id.rvInfoCard);
                                                            if (recyclerView != null) {
                                                                Space space = (Space) CompatUtil.findViewByIdRecursive(view, R.id.space);
                                                                missingId = R.id.tvApplicationVersion;
                                                                TextView versionText = (TextView) CompatUtil.findViewByIdRecursive(view, R.id.tvApplicationVersion);
                                                                if (versionText != null) {
                                                                    missingId = R.id.tvHints;
                                                                    TextView hintsText = (TextView) CompatUtil.findViewByIdRecursive(view, R.id.tvHints);
                                                                    if (hintsText != null) {
                                                                        // Reached only when all sixteen checked views were
                                                                        // found; the binding keeps the root plus thirteen of
                                                                        // them.
                                                                        this.binding = new FragmentDashboardBinding(constraintLayout, settingsButton, floatingActionButton, shimmerFrameLayout, infoFrame, fifteenMinutesButton, fiveMinuteButton, oneMinuteButton, sixtyMinuteButton, thirtyMinuteButton, threeMinuteButton, recyclerView, versionText, hintsText);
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
            }
        }
        // getResourceName turns the missing id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    // This method is called after onCreateView and is used to set up the initial view state
    // and interact with the newly created view.
    public final void onViewCreated(View view) {
        // Each read of this.binding below is followed by checkNotNull, which throws if the view
        // has already been destroyed.
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentDashboardBinding versionBinding = this.binding;
        Intrinsics.checkNotNull(versionBinding);
        // Set application version in UI
        versionBinding.tvApplicationVersion.setText("v1.1.5");
        // The carousel gets the info-card adapter, a horizontal layout manager, a snap helper and
        // a page-indicator decoration, in that order.
        InfoCardAdapter infoCardAdapter = new InfoCardAdapter();
        FragmentDashboardBinding adapterBinding = this.binding;
        Intrinsics.checkNotNull(adapterBinding);
        adapterBinding.rvInfoCard.setAdapter(infoCardAdapter);

        FragmentDashboardBinding layoutBinding = this.binding;
        Intrinsics.checkNotNull(layoutBinding);
        // requireContext throws IllegalStateException if the fragment is not attached; its result
        // is not used.
        requireContext();
        // 0 is RecyclerView's horizontal orientation.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(0);
        layoutBinding.rvInfoCard.setLayoutManager(linearLayoutManager);
        CardSnapHelper snapHelper = new CardSnapHelper();
        FragmentDashboardBinding snapBinding = this.binding;
        Intrinsics.checkNotNull(snapBinding);
        // Attached to the RecyclerView of the current view, so each view recreation attaches it
        // afresh.
        snapHelper.attachTo(snapBinding.rvInfoCard);

        FragmentDashboardBinding decorationBinding = this.binding;
        Intrinsics.checkNotNull(decorationBinding);
        PageIndicatorDecoration infoCardDecoration = new PageIndicatorDecoration();
        decorationBinding.rvInfoCard.addItemDecoration(infoCardDecoration);

        // By view name, the list order is one, five, sixty, three, thirty, fifteen, which by
        // minutes is 1, 3, 15, 2, 10, 5. The selectedId updater and the stopped handler both
        // receive the buttons in this order.
        MaterialRadioButton[] durationButtonArray = new MaterialRadioButton[6];
        FragmentDashboardBinding oneButtonBinding = this.binding;
        Intrinsics.checkNotNull(oneButtonBinding);
        FragmentDashboardBinding threeButtonBinding = this.binding;
        Intrinsics.checkNotNull(threeButtonBinding);
        FragmentDashboardBinding fifteenButtonBinding = this.binding;
        Intrinsics.checkNotNull(fifteenButtonBinding);
        FragmentDashboardBinding twoButtonBinding = this.binding;
        Intrinsics.checkNotNull(twoButtonBinding);
        FragmentDashboardBinding tenButtonBinding = this.binding;
        Intrinsics.checkNotNull(tenButtonBinding);
        FragmentDashboardBinding fiveButtonBinding = this.binding;
        Intrinsics.checkNotNull(fiveButtonBinding);
        MaterialRadioButton fiveButton = fiveButtonBinding.rbFifteenMinutes;
        durationButtonArray[0] = oneButtonBinding.rbOneMinute;
        durationButtonArray[1] = threeButtonBinding.rbFiveMinute;
        durationButtonArray[2] = fifteenButtonBinding.rbSixtyMinute;
        durationButtonArray[3] = twoButtonBinding.rbThreeMinute;
        durationButtonArray[4] = tenButtonBinding.rbThirtyMinute;
        durationButtonArray[5] = fiveButton;
        // Arrays.asList gives a fixed-size list backed by the array.
        List durationButtons = Arrays.asList(durationButtonArray);
        Intrinsics.checkNotNullExpressionValue(durationButtons, "asList(...)");
        Pair[] durationPairs = new Pair[6];
        FragmentDashboardBinding bindingForOne = this.binding;
        Intrinsics.checkNotNull(bindingForOne);
        // The pairs map button ids to minutes: rbOneMinute to 1, rbThreeMinute to 2, rbFiveMinute
        // to 3, rbFifteenMinutes to 5, rbThirtyMinute to 10 and rbSixtyMinute to 15.
        // DashboardViewModel maps stored minutes back to ids with the same table, so the two must
        // change together.
        Integer oneMinuteId = Integer.valueOf(bindingForOne.rbOneMinute.getId());
        Integer oneMinute = 1;
        durationPairs[0] = new Pair(oneMinuteId, oneMinute);

        FragmentDashboardBinding bindingForTwo = this.binding;
        Intrinsics.checkNotNull(bindingForTwo);
        Integer twoMinutesId = Integer.valueOf(bindingForTwo.rbThreeMinute.getId());
        Integer twoMinutes = 2;
        durationPairs[1] = new Pair(twoMinutesId, twoMinutes);

        FragmentDashboardBinding bindingForThree = this.binding;
        Intrinsics.checkNotNull(bindingForThree);
        Integer threeMinutesId = Integer.valueOf(bindingForThree.rbFiveMinute.getId());
        Integer threeMinutes = 3;
        durationPairs[2] = new Pair(threeMinutesId, threeMinutes);

        FragmentDashboardBinding bindingForFive = this.binding;
        Intrinsics.checkNotNull(bindingForFive);
        Integer fiveMinutesId = Integer.valueOf(bindingForFive.rbFifteenMinutes.getId());
        Integer fiveMinutes = 5;
        durationPairs[3] = new Pair(fiveMinutesId, fiveMinutes);

        FragmentDashboardBinding bindingForTen = this.binding;
        Intrinsics.checkNotNull(bindingForTen);
        Integer tenMinutesId = Integer.valueOf(bindingForTen.rbThirtyMinute.getId());
        Integer tenMinutes = 10;
        durationPairs[4] = new Pair(tenMinutesId, tenMinutes);

        FragmentDashboardBinding bindingForFifteen = this.binding;
        Intrinsics.checkNotNull(bindingForFifteen);
        Integer fifteenMinutesId = Integer.valueOf(bindingForFifteen.rbSixtyMinute.getId());
        Integer fifteenMinutes = 15;
        durationPairs[5] = new Pair(fifteenMinutesId, fifteenMinutes);

        // Map each button id to the number of minutes it stands for
        Map durationsById;
        // With six pairs the LinkedHashMap branch runs. mapCapacity sizes the map so that six
        // entries fit without rehashing, and insertion order keeps the minutes ascending. If two
        // buttons shared an id, only the later minute value would remain.
        if (durationPairs.length > 0) {
            int capacity = MapsKt.mapCapacity(durationPairs.length);
            durationsById = new LinkedHashMap<>(capacity);
            for (Pair durationPair : durationPairs) {
                durationsById.put(durationPair.getFirst(), durationPair.getSecond());
            }
        } else {
            durationsById = MapsKt.emptyMap();
        }

        // Label each duration button
        FragmentDashboardBinding oneLabelBinding = this.binding;
        Intrinsics.checkNotNull(oneLabelBinding);
        // Each label's number matches the minute value durationsById holds for that button, not
        // the number in the view's name.
        oneLabelBinding.rbOneMinute.setText(Spans.formatLabel("1", "\nMinute"));
        FragmentDashboardBinding twoLabelBinding = this.binding;
        Intrinsics.checkNotNull(twoLabelBinding);
        twoLabelBinding.rbThreeMinute.setText(Spans.formatLabel("2", "\nMinutes"));
        FragmentDashboardBinding threeLabelBinding = this.binding;
        Intrinsics.checkNotNull(threeLabelBinding);
        threeLabelBinding.rbFiveMinute.setText(Spans.formatLabel("3", "\nMinutes"));
        FragmentDashboardBinding fiveLabelBinding = this.binding;
        Intrinsics.checkNotNull(fiveLabelBinding);
        fiveLabelBinding.rbFifteenMinutes.setText(Spans.formatLabel("5", "\nMinutes"));
        FragmentDashboardBinding tenLabelBinding = this.binding;
        Intrinsics.checkNotNull(tenLabelBinding);
        tenLabelBinding.rbThirtyMinute.setText(Spans.formatLabel("10", "\nMinutes"));
        FragmentDashboardBinding fifteenLabelBinding = this.binding;
        Intrinsics.checkNotNull(fifteenLabelBinding);
        fifteenLabelBinding.rbSixtyMinute.setText(Spans.formatLabel("15", "\nMinutes"));

        // Observe changes to the selected duration
        this.getViewModel().selectedId.observe(this.getViewLifecycleOwner(), new ForwardingObserver(
                new DashboardRadioUpdater(durationButtons, this), 0));

        // Set click listener for each RadioButton
        for (MaterialRadioButton durationButton : (List<MaterialRadioButton>) durationButtons) {
            // Each listener holds the fragment and its own button.
            durationButton.setOnClickListener(new RadioButtonClickListener(this, durationButton));
        }

        FragmentDashboardBinding settingsBinding = this.binding;
        Intrinsics.checkNotNull(settingsBinding);
        // The same listener class serves the settings button with 0 and the floating action button
        // with 1.
        settingsBinding.buttonSettings.setOnClickListener(new DashboardClickListener(this, 0));

        // Both drawables are created once per view and handed to the stopped handler,
        // pause-to-play first.
        AnimatedVector playToPause = AnimatedVector.create(this.requireContext(), R.drawable.play_to_pause);
        AnimatedVector pauseToPlay = AnimatedVector.create(this.requireContext(), R.drawable.pause_to_play);

        FragmentDashboardBinding fabBinding = this.binding;
        Intrinsics.checkNotNull(fabBinding);
        fabBinding.floatingActionButton.setOnClickListener(new DashboardClickListener(this, 1));
        // Both observers are tied to the view lifecycle owner, so they are removed when the view
        // is destroyed, and a recreated view registers new ones. LiveData delivers the current
        // value when the view starts. stopped therefore first arrives as true, or as false when
        // DashboardViewModel found a positive stored minute count.
        this.getViewModel().stopped.observe(this.getViewLifecycleOwner(), new ForwardingObserver(
                new DashboardToggleHandler(this, durationButtons, pauseToPlay, playToPause, durationsById), 0));
    }

    public final DashboardViewModel getViewModel() {
        // The first call creates the view model through the producers set up in the constructor;
        // later calls return the same instance.
        return (DashboardViewModel) this.viewModel.getValue();
    }

    // Wraps the host context once so Hilt can resolve this fragment's dependencies
    public final void initializeComponentContext() {
        // Later calls return at once, so the flag reflects the host context seen on the first call
        // only.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            this.disableGetContextFix = CompatUtil.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager is built; the inner check stops two
        // threads that both saw null from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is wrapped by CompatUtil together with this fragment.
        return CompatUtil.createViewModelComponent(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // If the host context is null and the flag is false, this returns null. If the host
        // context is present, or the flag is true, it builds the wrapper when needed and returns
        // it.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        // This throws if the fragment is attached again to a different activity than the one its
        // context wrapper was built from. The injected flag makes injection happen at most once
        // per instance, whichever onAttach runs first.
        super.onAttach(activity);
        FragmentContextWrapper context = this.componentContext;
        // Passes when no wrapper exists yet, or when the wrapper's activity is the one now
        // attaching.
        CompatUtil.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            // Set before generatedComponent is called, so a failure while building the component
            // does not lead to a retry.
            this.injected = true;
            ((DashboardInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Same steps as the Activity overload, without the check that the activity matches.
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((DashboardInjector) generatedComponent()).getClass();
        }
    }

    @Override
    // This method is called to clear references to the view
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not held. Any later binding access goes
        // through checkNotNull and throws.
        this.binding = null;
    }

}
