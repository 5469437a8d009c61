package dashboard.click;

import androidx.lifecycle.j_2;
import androidx.lifecycle.y0_2;

/**
 * Lazily supplies a value from the owner held in target. Modes 0, 2 and 4 return its c(). Modes 1,
 * 3 and 5 return a() when it is a j_2, otherwise e1.a_2.b. Any other mode returns target itself.
 */
public final class FragmentViewModelProvider extends k5.f_2 implements j5.a_2 {
    public final int mode;
    public final Object target;

    public FragmentViewModelProvider(int mode, Object target) {
        super(0);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object c() {
        switch (mode) {
            case 0:
                // For modes 0 to 5, target must be an a5.b_2. Its getValue is called again on
                // every c call.
                return ((y0_2) ((a5.b_2) target).getValue()).c();
            case 1:
                {
                    y0_2 value = (y0_2) ((a5.b_2) target).getValue();
                    j_2 owner;
                    if (value instanceof j_2) {
                        owner = (j_2) value;
                    } else {
                        owner = null;
                    }
                    return owner != null ? owner.a() : e1.a_2.b;
                }
            case 2:
                return ((y0_2) ((a5.b_2) target).getValue()).c();
            case 3:
                {
                    y0_2 value = (y0_2) ((a5.b_2) target).getValue();
                    j_2 owner;
                    if (value instanceof j_2) {
                        owner = (j_2) value;
                    } else {
                        owner = null;
                    }
                    return owner != null ? owner.a() : e1.a_2.b;
                }
            case 4:
                return ((y0_2) ((a5.b_2) target).getValue()).c();
            case 5:
                {
                    y0_2 value = (y0_2) ((a5.b_2) target).getValue();
                    j_2 owner;
                    if (value instanceof j_2) {
                        owner = (j_2) value;
                    } else {
                        owner = null;
                    }
                    return owner != null ? owner.a() : e1.a_2.b;
                }
            default:
                return target;
        }
    }
}
