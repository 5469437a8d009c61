/*
 * Checks how ViewTagProperty routes a value by comparing its offset field with the running SDK
 * level, and how readShort reads from a ByteBuffer source bounded by offset and limit. A minimal
 * subclass records whatever reaches setValueOnView so each path can be told apart.
 */
package app.view;

import static org.junit.Assert.*;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat.AccessibilityDelegateAdapter;

import com.norbeno.privacylock.R;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewTagPropertyTest {
    /**
     * Keeps the value in onView instead of on the view, and treats every pair of values as equal.
     */
    static class Property extends ViewTagProperty {
        Object onView;
        public Object getValue(View view) { return onView; }
        public void setValueOnView(View view, Object value) { onView = value; }
        public boolean isValueEqual(Object value, Object other) { return true; }
    }

    @Test
    public void setValueWritesTagBelowSdkLevel() {
        Property property = new Property();
        // An offset far above any SDK level forces the tag path.
        property.offset = 10_000;
        property.source = String.class;
        property.tagKey = R.id.view_tree_lifecycle_owner;
        View view = new View(RuntimeEnvironment.getApplication());
        property.setValue(view, "on");
        assertEquals("on", view.getTag(R.id.view_tree_lifecycle_owner));
        assertNull(property.onView);
        View.AccessibilityDelegate delegate = view.getAccessibilityDelegate();
        assertTrue(delegate instanceof AccessibilityDelegateAdapter);
        property.setValue(view, "off");
        // A second write keeps the same compat delegate rather than installing a new one.
        assertSame(((AccessibilityDelegateAdapter) delegate).mCompat, ((AccessibilityDelegateAdapter) view.getAccessibilityDelegate()).mCompat);
        assertEquals("off", view.getTag(R.id.view_tree_lifecycle_owner));
    }

    @Test
    public void setValueGoesToViewAtSdkLevel() {
        Property property = new Property();
        // Offset 1 is at or below the running SDK level, so the value goes to setValueOnView and
        // no delegate is set.
        property.offset = 1;
        View view = new View(RuntimeEnvironment.getApplication());
        property.setValue(view, "on");
        assertEquals("on", property.onView);
        assertNull(view.getAccessibilityDelegate());
    }

    @Test
    public void readShortStopsAtLimit() {
        Property property = new Property();
        property.source = ByteBuffer.wrap(new byte[] {0, 0, 0x12, 0x34});
        property.offset = 2;
        property.limit = 2;
        // Index 0 plus offset 2 reads bytes 2 and 3, 0x12 then 0x34, giving 0x1234; index 2
        // reaches the limit and yields 0.
        assertEquals(0x1234, property.readShort(0));
        assertEquals(0, property.readShort(2));
    }
}
