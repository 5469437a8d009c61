package com.google.android.material.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

// Stand-in for Material's ShapeableImageView, here a plain ImageView.
// It holds only the members this project calls: the XML constructor (callers use the platform API).
public class ShapeableImageView extends ImageView {
    public ShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
