package com.google.android.material.materialswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

// Stand-in for Material's MaterialSwitch, here a plain Switch.
// It holds only the members this project calls: the XML constructor (callers use the platform API).
public class MaterialSwitch extends Switch {
    public MaterialSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
