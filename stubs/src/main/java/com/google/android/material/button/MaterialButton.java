package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

// Stand-in for Material's MaterialButton, here a plain Button.
// It holds only the members this project calls: the XML constructor (callers use the platform API).
public class MaterialButton extends Button {
    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
