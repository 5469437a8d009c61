/*
 * Covers two pieces of bottom-sheet support: BottomSheetSavedState copying BottomSheetBehavior
 * fields through a Parcel, and TranslationAnimator moving a view as inset animations progress.
 */
package bottomsheet;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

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
        // Distinct values, with skipCollapsed false among true flags, show that each field is
        // written and read back in its own slot.
        behavior.peekHeight = 120;
        behavior.state = 5;
        behavior.hideable = true;
        behavior.skipCollapsed = false;
        behavior.fitToContents = true;
        Parcel parcel = Parcel.obtain();
        new BottomSheetSavedState(AbsSavedState.EMPTY_STATE, behavior).writeToParcel(parcel, 0);
        // Reading must restart at position 0, where writeToParcel began.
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
        WindowInsetsAnimationCompat statusBars = new WindowInsetsAnimationCompat(1);
        statusBars.setFraction(0.5f);
        // An animation of status bars alone leaves the view untranslated.
        animator.animate(new WindowInsetsCompat(), List.of(statusBars));
        assertEquals(0f, view.getTranslationY(), 0f);
        WindowInsetsAnimationCompat keyboard = new WindowInsetsAnimationCompat(8);
        keyboard.setFraction(0.25f);
        animator.animate(new WindowInsetsCompat(), List.of(statusBars, keyboard));
        // With the keyboard animation at fraction 0.25 and offset 100, the translation is 100 × (1
        // − 0.25) = 75; the status-bar animation in the same list is still ignored.
        assertEquals(75f, view.getTranslationY(), 0f);
    }
}
