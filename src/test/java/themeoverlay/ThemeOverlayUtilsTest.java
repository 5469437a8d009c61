package themeoverlay;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.AttributeSet;

import com.norbeno.privacylock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void wrapsContextInTheOverlayOnce() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@android:style/Theme.Material")
                .addAttribute(android.R.attr.theme, "@android:style/ThemeOverlay.Material.Dark")
                .build();
        Context themed = ThemeOverlayUtils.createThemedContext(context, attrs, 0, 0);
        assertTrue(themed instanceof androidx.appcompat.view.ContextThemeWrapper);
        assertEquals(android.R.style.Theme_Material, ((androidx.appcompat.view.ContextThemeWrapper) themed).mThemeResource);
        assertSame(themed, ThemeOverlayUtils.createThemedContext(themed, attrs, 0, 0));
    }

    @Test
    public void keepsContextWithoutOverlay() {
        AttributeSet attrs = Robolectric.buildAttributeSet().build();
        assertSame(context, ThemeOverlayUtils.createThemedContext(context, attrs, 0, 0));
    }
}
