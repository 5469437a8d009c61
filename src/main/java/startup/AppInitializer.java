/*
 * Runs startup initializers named in a metadata bundle, creating each one at most once and its
 * dependencies before it. getInstance hands out one process-wide instance built from the
 * application context. discoverComponents collects qualifying classes into discovered and passes
 * each to doInitialize. doInitialize stores results in initialized and uses a per-run in-progress
 * set to detect dependency cycles.
 */
package startup;

import androidx.startup.StartupException;

import android.content.Context;
import android.os.Bundle;
import androidx.tracing.Trace;

import androidx.startup.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.startup.Initializer;

public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * volatile so a thread that sees a non-null value in the unsynchronized check also sees a
     * fully built object; the lock guards only creation.
     */
    public static volatile AppInitializer instance;
    public final HashSet discovered;
    public final HashMap initialized;
    public final Context context;

    public AppInitializer(Context context) {
        // Keeps only the application context, so the singleton never holds on to the context
        // passed in, such as an activity.
        this.context = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    /**
     * Only metadata entries whose value equals the androidx_startup string are taken as class
     * names. Classes not assignable to Initializer are skipped, a missing class aborts with StartupException, and null
     * metadata does nothing.
     */
    public final void discoverComponents(Bundle metadata) {
        String metaString = this.context.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                // Holds the classes being created right now; one set is shared by all roots in
                // this call, so reaching a class that is still in it signals a cycle.
                HashSet initializing = new HashSet();
                for (String tag : metadata.keySet()) {
                    if (metaString.equals(metadata.getString(tag, null))) {
                        Class clazz = Class.forName(tag);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            this.discovered.add(clazz);
                        }
                    }
                }
                // Runs over everything discovered so far, including classes found by earlier
                // calls; finished classes just return their stored result.
                for (Class clazz2 : (HashSet<Class>) this.discovered) {
                    doInitialize(clazz2, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    /**
     * Returns the stored result for clazz, creating it first if needed, while set holds the chain
     * under construction. Example: if A depends on B and B on A, A is still in set when B asks for
     * it, so IllegalStateException follows.
     */
    public final Object doInitialize(Class clazz, HashSet set) {
        boolean traceEnabled = Trace.isEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(clazz.getSimpleName());
            }
            if (!set.contains(clazz)) {
                if (!this.initialized.containsKey(clazz)) {
                    set.add(clazz);
                    try {
                        Initializer component =
                                (Initializer) clazz.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                        // Dependencies run before component.create, so their results are in initialized
                        // first.
                        List dependencies = component.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class cls : (List<Class>) dependencies) {
                                if (!this.initialized.containsKey(cls)) {
                                    doInitialize(cls, set);
                                }
                            }
                        }
                        Object result = component.create(this.context);
                        // Removing clazz from set once it is created means a later branch that
                        // needs it again is answered from initialized instead of being treated as
                        // a cycle.
                        set.remove(clazz);
                        this.initialized.put(clazz, result);
                    } catch (Throwable th) {
                        // Any failure, including a missing no-arg constructor, is wrapped in StartupException.
                        throw new StartupException(th);
                    }
                }
                Object result2 = this.initialized.get(clazz);
                Trace.endSection();
                return result2;
            }
            // Reached only when clazz is already in set, meaning its own creation led back to it.
            throw new IllegalStateException("Cannot initialize " + clazz.getName() + ". Cycle detected.");
        } catch (Throwable th2) {
            // Closes this call's trace section on any failure, including the cycle error, then
            // rethrows so outer calls close theirs too.
            Trace.endSection();
            throw th2;
        }
    }
}
