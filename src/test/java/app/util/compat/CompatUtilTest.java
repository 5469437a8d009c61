package app.util.compat;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import generated.AppComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompatUtilTest {
    @Test
    public void typeToIndexRejectsCombinedBits() {
        assertEquals(3, CompatUtil.typeToIndex(8));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> CompatUtil.typeToIndex(3));
        assertEquals("type needs to be >= FIRST and <= LAST, type=3", e.getMessage());
    }

    @Test
    public void checkStateFormatsItsMessage() {
        CompatUtil.checkState(true, "%s");
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> CompatUtil.checkState(false, "bad %s: %d", "count", 2));
        assertEquals("bad count: 2", e.getMessage());
    }

    @Test
    public void findComponentRejectsOtherHolders() {
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> CompatUtil.findComponent("holder", AppComponent.class));
        assertTrue(e.getMessage().startsWith("Given component holder class java.lang.String does not implement"));
    }

    @Test
    public void findViewByIdRecursiveSearchesOnlyChildren() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        parent.setId(1);
        View child = new View(context);
        child.setId(2);
        parent.addView(child);
        assertNull(CompatUtil.findViewByIdRecursive(parent, 1));
        assertSame(child, CompatUtil.findViewByIdRecursive(parent, 2));
        assertNull(CompatUtil.findViewByIdRecursive(child, 2));
    }
}
