package bottomsheet;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;

import app.view.b1_2;
import app.view.o1_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetTest {
    @Test
    public void savedStateSurvivesParcel() {
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        behavior.L = 120;
        behavior.e = 5;
        behavior.b = true;
        behavior.I = false;
        behavior.J = true;
        Parcel parcel = Parcel.obtain();
        new BottomSheetSavedState(AbsSavedState.EMPTY_STATE, behavior).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        BottomSheetSavedState state = BottomSheetSavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(120, state.peekHeight);
        assertEquals(5, state.state);
        assertTrue(state.hideable);
        assertFalse(state.skipCollapsed);
        assertTrue(state.fitToContents);
    }

    @Test
    public void translationFollowsOnlyTheKeyboard() {
        TranslationAnimator animator = new TranslationAnimator();
        View view = new View(RuntimeEnvironment.getApplication());
        animator.view = view;
        animator.offset = 100;
        b1_2 statusBars = new b1_2(1);
        statusBars.setFraction(0.5f);
        animator.animate(new o1_2(), List.of(statusBars));
        assertEquals(0f, view.getTranslationY(), 0f);
        b1_2 keyboard = new b1_2(8);
        keyboard.setFraction(0.25f);
        animator.animate(new o1_2(), List.of(statusBars, keyboard));
        assertEquals(75f, view.getTranslationY(), 0f);
    }
}
