package vectors;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.DrawableWrapper;

// Stand-in for androidx.vectordrawable's animated-vector compat drawable. It holds only the members
// this project calls: create(Context, int) and start(); it wraps the platform
// AnimatedVectorDrawable inflated from the resource.
public class AnimatedVector extends DrawableWrapper {
    private AnimatedVector(AnimatedVectorDrawable drawable) {
        super(drawable);
    }

    public static AnimatedVector create(Context context, int resId) {
        return new AnimatedVector((AnimatedVectorDrawable) context.getDrawable(resId));
    }

    public void start() {
        ((AnimatedVectorDrawable) getDrawable()).start();
    }
}
