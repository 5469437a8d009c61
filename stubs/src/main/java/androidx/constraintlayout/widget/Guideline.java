package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// Stand-in for ConstraintLayout's Guideline: an invisible marker view, never drawn or laid out.
// It holds only the members this project calls: the XML constructor.
public class Guideline extends View {
    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }
}
