// Stand-in for androidx.core's WindowInsetsAnimationCompat (R8 name b1_2); holds only the members this project calls.
package app.view;

public final class b1_2 {
    public final Impl a;

    public b1_2(int typeMask) {
        a = new Impl(typeMask);
    }

    public void setFraction(float fraction) {
        a.fraction = fraction;
    }

    public static final class Impl {
        private final int typeMask;
        private float fraction;

        Impl(int typeMask) {
            this.typeMask = typeMask;
        }

        /** The inset types animated; 8 is the keyboard. */
        public int c() {
            return typeMask;
        }

        public float b() {
            return fraction;
        }
    }
}
