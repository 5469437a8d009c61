// Stand-in for Material's AnimationUtils (R8 name l2.a_2); holds only the member this project calls.
package l2;

public final class a_2 {
    private a_2() {}

    /** Linear interpolation from start to end. */
    public static float c(float fraction, float start, float end) {
        return start + fraction * (end - start);
    }
}
