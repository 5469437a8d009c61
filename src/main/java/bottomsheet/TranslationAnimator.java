package bottomsheet;

import android.view.View;

import java.util.List;

import app.view.b1_2;
import app.view.o1_2;

public final class TranslationAnimator {

    public int offset;

    public Object view;

    public Object extra;

    public Object holder;

    public int flags;

    public void animate(o1_2 state, List animations) {
        for (b1_2 animation : (List<b1_2>) animations) {
            // Only the first animation whose c() has bit 8 set moves the view; the loop stops
            // there.
            if ((animation.a.c() & 8) != 0) {
                int top = this.offset;
                float getSoftKeyboardHeight = l2.a_2.c(animation.a.b(), top, 0);
                ((View) this.view).setTranslationY(getSoftKeyboardHeight);
                break;
            }
        }
    }
}
