/*
 * A one-method check that pre-draw listeners use to tell whether drawing must still wait.
 */
package app.splash;

public interface PreDrawGate {
    boolean isBlocked();
}
