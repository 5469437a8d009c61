package startup;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.R;
import androidx.startup.StartupException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    static final List<String> runs = new ArrayList<>();

    public static class First implements Initializer<String> {
        public String create(Context context) { runs.add("first"); return "one"; }
        public List dependencies() { return Collections.emptyList(); }
    }

    public static class Second implements Initializer<String> {
        public String create(Context context) { runs.add("second"); return "two"; }
        public List dependencies() { return List.of(First.class); }
    }

    public static class Loop implements Initializer<String> {
        public String create(Context context) { return "loop"; }
        public List dependencies() { return List.of(Loop.class); }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    private AppInitializer discover(String... names) {
        Bundle metadata = new Bundle();
        for (String name : names) metadata.putString(name, context.getString(R.string.androidx_startup));
        metadata.putString("unmarked.Missing", "other");
        AppInitializer initializer = new AppInitializer(context);
        initializer.discoverComponents(metadata);
        return initializer;
    }

    @Test
    public void runsDependenciesFirstAndOnce() {
        runs.clear();
        AppInitializer initializer = discover(Second.class.getName(), First.class.getName());
        assertEquals(List.of("first", "second"), runs);
        assertEquals("two", initializer.initialized.get(Second.class));
        assertEquals("one", initializer.doInitialize(First.class, new HashSet()));
        assertEquals(2, runs.size());
    }

    @Test
    public void reportsCycle() {
        StartupException e = assertThrows(StartupException.class, () -> discover(Loop.class.getName()));
        Throwable cause = e;
        while (cause.getCause() != null) cause = cause.getCause();
        assertEquals("Cannot initialize " + Loop.class.getName() + ". Cycle detected.", cause.getMessage());
    }

    @Test
    public void reportsMissingClass() {
        StartupException e = assertThrows(StartupException.class, () -> discover("no.such.Initializer"));
        assertTrue(e.getCause() instanceof ClassNotFoundException);
    }
}
