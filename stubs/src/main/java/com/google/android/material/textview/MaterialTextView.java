package com.google.android.material.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

// Stand-in for Material's MaterialTextView, here a plain TextView.
// It holds only the members this project calls: the XML constructor (callers use the platform API).
public class MaterialTextView extends TextView {
    public MaterialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
