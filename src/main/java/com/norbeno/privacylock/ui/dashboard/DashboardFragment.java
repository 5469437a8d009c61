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
import androidx.fragment.app.w_2;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.r0_2;
import androidx.lifecycle.u0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import collections.EmptyMap;
import collections.Maps;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.norbeno.privacylock.R;

import components.ComponentHolder;

import core.LazyMode;
import core.LazyValue;
import core.ValuePair;

import dagger.hilt.android.internal.managers.g;
import dagger.hilt.android.internal.managers.i_2;

import dashboard.click.DashboardClickListener;
import dashboard.DashboardInjector;
import dashboard.click.DashboardRadioUpdater;
import dashboard.click.DashboardToggleHandler;
import dashboard.click.ForwardingObserver;
import dashboard.click.FragmentStoreProvider;
import dashboard.click.FragmentViewModelProvider;
import dashboard.click.RadioButtonClickListener;

import info.InfoCardAdapter;
import infocard.InfoCardDecoration;

import lazyinit.Lazies;

import runtime.Checks;
import runtime.Classes;
import runtime.KotlinClassRef;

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
 * It observes DashboardViewModel's selectedDuration and isEnabled.
 */
public final class DashboardFragment extends w_2 implements ComponentHolder {
    public i_2 componentContext;
    public boolean disableGetContextFix;
    public volatile g componentManager;
    public FragmentDashboardBinding binding;
    public long lastTimestamp;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final r0_2 viewModel;
    public final long pollIntervalMillis = 2500L;

    public DashboardFragment() {
        // The store and extras producers share one lazily built owner, so both resolve against the
        // same object.
        l0_2 ownerProducer = new l0_2(5, this);
        LazyValue owner = Lazies.of(LazyMode.NONE, new l0_2(6, ownerProducer));
        KotlinClassRef viewModelClass = Classes.kotlinClass(DashboardViewModel.class);
        FragmentStoreProvider storeProducer = new FragmentStoreProvider(0, owner);
        FragmentStoreProvider extrasProducer = new FragmentStoreProvider(1, owner);
        FragmentViewModelProvider factoryProducer = new FragmentViewModelProvider(this, owner, 0);
        this.viewModel = new r0_2(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final LayoutInflater A(Bundle bundle) {
        LayoutInflater inflater = super.A(bundle);
        // Let Hilt resolve dependencies through the fragment's own context wrapper
        return inflater.cloneInContext(new i_2(inflater, this));
    }

    @Override
    // Use this method to inflate the layout for the fragment and set up the view binding.
    // This method is called before onViewCreated.
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Checks.checkNotNullParam(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_dashboard, viewGroup, false);
        // missingId is advanced before each required lookup, so the exception names the first
        // absent view. The guideline and space are looked up but never checked, so they may be
        // absent.
        int missingId = R.id.buttonSettings;
        MaterialButton settingsButton = (MaterialButton) CompatUtil.findViewByIdRecursive(view, R.id.buttonSettings);
        if (settingsButton != null) {
            missingId = R.id.customAppBar;
            if (((FrameLayout) CompatUtil.findViewByIdRecursive(view, R.id.customAppBar)) != null) {
                missingId = R.id.floating_action_button;
                FloatingActionButton floatingActionButton = (FloatingActionButton) CompatUtil.findViewByIdRecursive(view, R.id.floating_action_button);
                if (floatingActionButton != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws
                    // ClassCastException before the remaining views are checked.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    missingId = R.id.frameLayout;
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) CompatUtil.findViewByIdRecursive(view, R.id.frameLayout);
                    if (shimmerFrameLayout != null) {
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
                                                                        this.binding = new FragmentDashboardBinding(constraintLayout, settingsButton, floatingActionButton, shimmerFrameLayout, infoFrame, fifteenMinutesButton, fiveMinuteButton, oneMinuteButton, sixtyMinuteButton, thirtyMinuteButton, threeMinuteButton, recyclerView, versionText, hintsText);
                                                                        Checks.checkNotNullValue(constraintLayout, "getRoot(...)");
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
        // Reached only when a required view is missing. No binding is created in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    // This method is called after onCreateView and is used to set up the initial view state
    // and interact with the newly created view.
    public final void H(View view) {
        Checks.checkNotNullParam(view, "view");
        FragmentDashboardBinding versionBinding = this.binding;
        Checks.checkNotNull(versionBinding);
        // Set application version in UI
        versionBinding.tvApplicationVersion.setText("v1.1.5");
        InfoCardAdapter infoCardAdapter = new InfoCardAdapter();
        FragmentDashboardBinding adapterBinding = this.binding;
        Checks.checkNotNull(adapterBinding);
        adapterBinding.rvInfoCard.setAdapter(infoCardAdapter);

        FragmentDashboardBinding layoutBinding = this.binding;
        Checks.checkNotNull(layoutBinding);
        L();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(0);
        layoutBinding.rvInfoCard.setLayoutManager(linearLayoutManager);
        CardSnapHelper snapHelper = new CardSnapHelper();
        FragmentDashboardBinding snapBinding = this.binding;
        Checks.checkNotNull(snapBinding);
        snapHelper.attachTo(snapBinding.rvInfoCard);

        FragmentDashboardBinding decorationBinding = this.binding;
        Checks.checkNotNull(decorationBinding);
        InfoCardDecoration infoCardDecoration = new InfoCardDecoration();
        decorationBinding.rvInfoCard.g(infoCardDecoration);

        // The array order is rbOneMinute, rbFiveMinute, rbSixtyMinute, rbThreeMinute,
        // rbThirtyMinute, rbFifteenMinutes. This list, in this order, is handed to the radio
        // updater and the toggle handler.
        MaterialRadioButton[] durationButtonArray = new MaterialRadioButton[6];
        FragmentDashboardBinding oneButtonBinding = this.binding;
        Checks.checkNotNull(oneButtonBinding);
        FragmentDashboardBinding threeButtonBinding = this.binding;
        Checks.checkNotNull(threeButtonBinding);
        FragmentDashboardBinding fifteenButtonBinding = this.binding;
        Checks.checkNotNull(fifteenButtonBinding);
        FragmentDashboardBinding twoButtonBinding = this.binding;
        Checks.checkNotNull(twoButtonBinding);
        FragmentDashboardBinding tenButtonBinding = this.binding;
        Checks.checkNotNull(tenButtonBinding);
        FragmentDashboardBinding fiveButtonBinding = this.binding;
        Checks.checkNotNull(fiveButtonBinding);
        // fiveButton is rbFifteenMinutes, which stands for 5 minutes and goes last in the array.
        MaterialRadioButton fiveButton = fiveButtonBinding.rbFifteenMinutes;
        durationButtonArray[0] = oneButtonBinding.rbOneMinute;
        durationButtonArray[1] = threeButtonBinding.rbFiveMinute;
        durationButtonArray[2] = fifteenButtonBinding.rbSixtyMinute;
        durationButtonArray[3] = twoButtonBinding.rbThreeMinute;
        durationButtonArray[4] = tenButtonBinding.rbThirtyMinute;
        durationButtonArray[5] = fiveButton;
        List durationButtons = Arrays.asList(durationButtonArray);
        Checks.checkNotNullValue(durationButtons, "asList(...)");
        // The ids do not carry the minute counts: rbOneMinute is 1, rbThreeMinute 2, rbFiveMinute
        // 3, rbFifteenMinutes 5, rbThirtyMinute 10, rbSixtyMinute 15. The labels below and
        // DashboardViewModel use the same pairing, so change all three together.
        ValuePair[] durationPairs = new ValuePair[6];
        FragmentDashboardBinding bindingForOne = this.binding;
        Checks.checkNotNull(bindingForOne);
        Integer oneMinuteId = Integer.valueOf(bindingForOne.rbOneMinute.getId());
        Integer oneMinute = 1;
        durationPairs[0] = new ValuePair(oneMinuteId, oneMinute);

        FragmentDashboardBinding bindingForTwo = this.binding;
        Checks.checkNotNull(bindingForTwo);
        Integer twoMinutesId = Integer.valueOf(bindingForTwo.rbThreeMinute.getId());
        Integer twoMinutes = 2;
        durationPairs[1] = new ValuePair(twoMinutesId, twoMinutes);

        FragmentDashboardBinding bindingForThree = this.binding;
        Checks.checkNotNull(bindingForThree);
        Integer threeMinutesId = Integer.valueOf(bindingForThree.rbFiveMinute.getId());
        Integer threeMinutes = 3;
        durationPairs[2] = new ValuePair(threeMinutesId, threeMinutes);

        FragmentDashboardBinding bindingForFive = this.binding;
        Checks.checkNotNull(bindingForFive);
        Integer fiveMinutesId = Integer.valueOf(bindingForFive.rbFifteenMinutes.getId());
        Integer fiveMinutes = 5;
        durationPairs[3] = new ValuePair(fiveMinutesId, fiveMinutes);

        FragmentDashboardBinding bindingForTen = this.binding;
        Checks.checkNotNull(bindingForTen);
        Integer tenMinutesId = Integer.valueOf(bindingForTen.rbThirtyMinute.getId());
        Integer tenMinutes = 10;
        durationPairs[4] = new ValuePair(tenMinutesId, tenMinutes);

        FragmentDashboardBinding bindingForFifteen = this.binding;
        Checks.checkNotNull(bindingForFifteen);
        Integer fifteenMinutesId = Integer.valueOf(bindingForFifteen.rbSixtyMinute.getId());
        Integer fifteenMinutes = 15;
        durationPairs[5] = new ValuePair(fifteenMinutesId, fifteenMinutes);

        // Map each button id to the number of minutes it stands for
        Map durationsById;
        // Keys are view ids and values are minutes. LinkedHashMap keeps the insertion order 1, 2,
        // 3, 5, 10, 15, and an id appearing twice would keep only its last value. With six pairs,
        // this branch is always taken.
        if (durationPairs.length > 0) {
            int capacity = Maps.capacity(durationPairs.length);
            durationsById = new LinkedHashMap<>(capacity);
            for (ValuePair durationPair : durationPairs) {
                durationsById.put(durationPair.first, durationPair.second);
            }
        } else {
            durationsById = EmptyMap.INSTANCE;
        }

        // Label each duration button
        FragmentDashboardBinding oneLabelBinding = this.binding;
        Checks.checkNotNull(oneLabelBinding);
        // Each label's number matches the minutes mapped above. Only the one-minute label uses the
        // singular "Minute".
        oneLabelBinding.rbOneMinute.setText(Spans.formatLabel("1", "\nMinute"));
        FragmentDashboardBinding twoLabelBinding = this.binding;
        Checks.checkNotNull(twoLabelBinding);
        twoLabelBinding.rbThreeMinute.setText(Spans.formatLabel("2", "\nMinutes"));
        FragmentDashboardBinding threeLabelBinding = this.binding;
        Checks.checkNotNull(threeLabelBinding);
        threeLabelBinding.rbFiveMinute.setText(Spans.formatLabel("3", "\nMinutes"));
        FragmentDashboardBinding fiveLabelBinding = this.binding;
        Checks.checkNotNull(fiveLabelBinding);
        fiveLabelBinding.rbFifteenMinutes.setText(Spans.formatLabel("5", "\nMinutes"));
        FragmentDashboardBinding tenLabelBinding = this.binding;
        Checks.checkNotNull(tenLabelBinding);
        tenLabelBinding.rbThirtyMinute.setText(Spans.formatLabel("10", "\nMinutes"));
        FragmentDashboardBinding fifteenLabelBinding = this.binding;
        Checks.checkNotNull(fifteenLabelBinding);
        fifteenLabelBinding.rbSixtyMinute.setText(Spans.formatLabel("15", "\nMinutes"));

        // Observe changes to the selected duration
        this.getViewModel().selectedDuration.d(this.m(), new ForwardingObserver(
                new DashboardRadioUpdater(durationButtons, this), 0));

        // Set click listener for each RadioButton
        for (MaterialRadioButton durationButton : (List<MaterialRadioButton>) durationButtons) {
            // Each listener is given its own button, so one listener class serves all six.
            durationButton.setOnClickListener(new RadioButtonClickListener(this, durationButton));
        }

        FragmentDashboardBinding settingsBinding = this.binding;
        Checks.checkNotNull(settingsBinding);
        settingsBinding.buttonSettings.setOnClickListener(new DashboardClickListener(this, 0));

        // Both animated drawables are built once per view creation and passed only to the toggle
        // handler.
        AnimatedVector playToPause = AnimatedVector.create(this.L(), R.drawable.play_to_pause);
        AnimatedVector pauseToPlay = AnimatedVector.create(this.L(), R.drawable.pause_to_play);

        FragmentDashboardBinding fabBinding = this.binding;
        Checks.checkNotNull(fabBinding);
        fabBinding.floatingActionButton.setOnClickListener(new DashboardClickListener(this, 1));
        // The toggle handler gets the buttons in array order, both animations and the
        // id-to-minutes map.
        this.getViewModel().isEnabled.d(this.m(), new ForwardingObserver(
                new DashboardToggleHandler(this, durationButtons, pauseToPlay, playToPause, durationsById), 0));
    }

    public final DashboardViewModel getViewModel() {
        return (DashboardViewModel) this.viewModel.getValue();
    }

    // Wraps the host context once so Hilt can resolve this fragment's dependencies
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.j();
            this.componentContext = new i_2(context, this);
            // The flag is read only when the wrapper is first built, from the same host context.
            this.disableGetContextFix = CompatUtil.isContextFixDisabled(super.j());
        }
    }

    @Override
    public final Object component() {
        // Double-checked locking on componentManagerLock: with the volatile field, at most one
        // manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new g(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override
    public final u0_2 f() {
        return CompatUtil.fragmentFactory(this, super.f());
    }

    @Override
    public final Context j() {
        // While the host context is null, null is returned unless disableGetContextFix is set.
        // Otherwise the wrapper is created once and then reused.
        if (super.j() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final void u(Activity activity) {
        // This throws if the fragment is attached again to a different activity than the one its
        // context wrapper was built from. The injected flag makes injection happen at most once
        // per instance, whichever of u or v runs first.
        I = true;
        i_2 context = this.componentContext;
        CompatUtil.checkState(context == null || g.b(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((DashboardInjector) component()).getClass();
        }
    }

    @Override
    public final void v(BaseActivity activity) {
        super.v(activity);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((DashboardInjector) component()).getClass();
        }
    }

    @Override
    // This method is called to clear references to the view
    public final void y() {
        // From here until the next view creation, any code reading binding fails its checkNotNull.
        I = true;
        this.binding = null;
    }

}
