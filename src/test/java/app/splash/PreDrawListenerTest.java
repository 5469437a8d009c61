/*
 * Checks that a PreDrawListener on a SplashScreenBase cancels the frame, by returning false, while
 * the wait predicate holds and lets it draw once the predicate turns false. The predicate reads an
 * AtomicBoolean, so the test flips it between the two onPreDraw calls.
 */
package app.splash;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import splashcompat.SplashScreenBase;

@RunWith(RobolectricTestRunner.class)
public class PreDrawListenerTest {
    @Test
    public void holdsFramesWhileTheGateBlocks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicBoolean blocked = new AtomicBoolean(true);
        SplashScreenBase splash = new SplashScreenBase(activity);
        splash.splashScreenWaitPredicate = blocked::get;
        View view = new View(activity);
        PreDrawListener listener = new PreDrawListener(splash, view, 0);
        view.getViewTreeObserver().addOnPreDrawListener(listener);
        assertFalse(listener.onPreDraw());
        blocked.set(false);
        assertTrue(listener.onPreDraw());
    }
}
