// Stand-in for androidx.core's WindowInsetsAnimationCompat; holds only the members this project
// calls.
package androidx.core.view;

public final class WindowInsetsAnimationCompat {
    public final Impl mImpl;

    public WindowInsetsAnimationCompat(int typeMask) {
        mImpl = new Impl(typeMask);
    }

    public void setFraction(float fraction) {
        mImpl.fraction = fraction;
    }

    public static final class Impl {
        private final int typeMask;
        private float fraction;

        Impl(int typeMask) {
            this.typeMask = typeMask;
        }

        /** The inset types animated; 8 is the keyboard. */
        public int getTypeMask() {
            return typeMask;
        }

        public float getInterpolatedFraction() {
            return fraction;
        }
    }
}
