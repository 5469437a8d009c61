package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

// Stand-in for Lottie's LottieAnimationView, here a plain ImageView.
// It holds only the members this project calls: the XML constructor (callers use the platform API).
public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
