package dagger.hilt.internal;

// Stand-in for Hilt's GeneratedComponentManager. It holds only the member this project calls.
public interface GeneratedComponentManager<T> {
    T generatedComponent();
}
