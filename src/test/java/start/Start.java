package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** The start: runs StartScreen under Robolectric; -Dadmin=true grants device admin, -Dlocked=true launches as the shortcut does;
 * -Dclick=id,... then clicks those views by id name (buttonSettings, materialCardView4, ...). */
public final class Start {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartScreen.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Robolectric leaves a non-daemon thread behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
