/*
 * Runs a DeferredAction built from a TextView, the serif typeface and bold directly, without
 * posting it, and checks that the view ends up with a bold typeface.
 */
package app.lock.tasks;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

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
}
