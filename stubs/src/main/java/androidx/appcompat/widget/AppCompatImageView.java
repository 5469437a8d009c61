package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

// Stand-in for AppCompat's AppCompatImageView, here a plain ImageView.
// It holds only the members this project calls: the XML constructor (callers use the platform API).
public class AppCompatImageView extends ImageView {
    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
