package app.lock.tasks;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeferredActionTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appliesTypefaceWithStyle() {
        TextView text = new TextView(context);
        new DeferredAction(text, Typeface.SERIF, Typeface.BOLD).run();
        assertEquals(Typeface.BOLD, text.getTypeface().getStyle());
    }

    @Test
    public void settlesBottomSheet() {
        FrameLayout parent = new FrameLayout(context);
        View sheet = new View(context);
        parent.addView(sheet);
        parent.layout(0, 0, 100, 400);
        sheet.layout(0, 0, 100, 100);
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        behavior.L = 120;
        new DeferredAction(behavior, sheet, 4).run();
        assertEquals(280, sheet.getTop());
        assertEquals(4, behavior.e);
        new DeferredAction(behavior, sheet, 3).run();
        assertEquals(300, sheet.getTop());
        assertEquals(3, behavior.e);
    }
}
