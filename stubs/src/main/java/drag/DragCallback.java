package drag;

// Stand-in for the library drag callback CompatUtil extends.
// It holds only the members this project overrides: onStart and onStop.
public interface DragCallback {
    void onStart();

    void onStop();
}
