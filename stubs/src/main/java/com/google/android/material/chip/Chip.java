package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

// Stand-in for Material's Chip, here a plain CheckBox. It holds only the members this project
// calls: the XML constructor and `onCheckedChangeListenerInternal`, the chip's own checked-change listener.
public class Chip extends CheckBox {
    public OnCheckedChangeListener onCheckedChangeListenerInternal;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
