package motion;

// Stand-in for a library type CompatUtil names in a parameter.
// It holds only what this project uses: the type; no member is called.
public interface MotionTarget {
}
