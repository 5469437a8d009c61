/*
 * Exercises the static helpers of CompatUtil under Robolectric: bit-type indexing, formatted
 * precondition errors, component lookup, view search, clamping, a shared pending counter, view
 * flags and tree owners, and aligning animators in a set. Each test calls a helper directly and
 * checks the returned value, the exact thrown message, or the state left on a real framework view.
 */
package app.util.compat;

import static org.junit.Assert.*;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import com.norbeno.privacylock.LockApp;

import generated.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompatUtilTest {
    @Test
    public void typeToIndexRejectsCombinedBits() {
        // 8 has a single bit set, bit 3, so it maps to index 3; 3 sets two bits at once and must
        // be rejected with the exact message below.
        assertEquals(3, CompatUtil.typeToIndex(8));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> CompatUtil.typeToIndex(3));
        assertEquals("type needs to be >= FIRST and <= LAST, type=3", e.getMessage());
    }

    @Test
    public void checkStateFormatsItsMessage() {
        // With a true condition nothing is formatted, so a pattern whose argument is absent still
        // passes without error.
        CompatUtil.checkState(true, "%s");
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> CompatUtil.checkState(false, "bad %s: %d", "count", 2));
        assertEquals("bad count: 2", e.getMessage());
    }

    @Test
    public void findComponentRejectsOtherHolders() {
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> CompatUtil.findComponent("holder", AppComponent.class));
        // Only the message prefix is fixed; it names the holder's runtime class, here String.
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
        // The root's own id is never matched, only its descendants; a childless view yields null
        // even when its own id is the one asked for.
        assertNull(CompatUtil.findViewByIdRecursive(parent, 1));
        assertSame(child, CompatUtil.findViewByIdRecursive(parent, 2));
        assertNull(CompatUtil.findViewByIdRecursive(child, 2));
    }

    @Test
    public void componentLookupWalksFromAWrappedContext() {
        LockApp app = (LockApp) RuntimeEnvironment.getApplication();
        // The wrapper has to be unwrapped down to the application to reach its generated
        // component.
        assertSame(app.generatedComponent(),
                CompatUtil.getComponentFromContext(new ContextWrapper(app), AppComponent.class));
    }

    @Test
    public void helpersClampCountAndTag() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(3f, CompatUtil.clampFloat(5f, 0f, 3f), 0f);
        assertEquals(0, CompatUtil.clampInt(-1, 0, 3));
        CompatUtil.pendingCount = 1;
        // The second call starts from 0, and the counter stays at 0 instead of dropping below it.
        CompatUtil.decrementPendingCount();
        CompatUtil.decrementPendingCount();
        assertEquals(0, CompatUtil.pendingCount);
        EditText text = new EditText(context);
        assertTrue(CompatUtil.hasInputType(text));
        // A fresh EditText reports a non-zero input type; setting it to 0 makes the helper return
        // false.
        text.setInputType(0);
        assertFalse(CompatUtil.hasInputType(text));
        FrameLayout group = new FrameLayout(context);
        CompatUtil.setLayoutSuppressed(group, true);
        assertTrue(group.isLayoutSuppressed());
        // Every proxied method returns null; only the owner's identity matters, since the check is
        // that the same instance is read back from the view tree.
        SavedStateRegistryOwner owner = (SavedStateRegistryOwner) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{SavedStateRegistryOwner.class}, (proxy, method, args) -> null);
        CompatUtil.setSavedStateOwner(group, owner);
        assertSame(owner, ViewTreeSavedStateRegistryOwner.get(group));
    }

    @Test
    public void playTogetherAlignedAddsTheLongestSpan() {
        ValueAnimator late = ValueAnimator.ofInt(0, 1).setDuration(200);
        late.setStartDelay(100);
        // List.of gives an immutable list, so it is copied into an ArrayList the helper can add
        // to; the cast below relies on that copy.
        List<Animator> items = new ArrayList<>(List.of(late, ValueAnimator.ofInt(0, 1).setDuration(50)));
        AnimatorSet set = new AnimatorSet();
        CompatUtil.playTogetherAligned(set, (ArrayList<Animator>) items);
        // The first animator spans 100 ms delay plus 200 ms duration, the second 50 ms, so the
        // longest span is 300 ms; the set ends with three children, one more than given, and the
        // list's first item then reports 300 ms.
        assertEquals(3, set.getChildAnimations().size());
        assertEquals(300, items.get(0).getDuration());
    }
}
