package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

// Stand-in for Material's LinearProgressIndicator, here a horizontal ProgressBar.
// It holds only the members this project calls: the XML constructor (callers use the platform API).
public class LinearProgressIndicator extends ProgressBar {
    public LinearProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
