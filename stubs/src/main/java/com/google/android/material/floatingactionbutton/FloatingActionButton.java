package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

// Stand-in for Material's FloatingActionButton, here a plain ImageButton.
// It holds only the members this project calls: the XML constructor (callers use the platform API).
public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
