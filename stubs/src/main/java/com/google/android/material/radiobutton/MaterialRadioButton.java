package com.google.android.material.radiobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

// Stand-in for Material's MaterialRadioButton, here a plain RadioButton.
// It holds only the members this project calls: the XML constructor (callers use the platform API).
public class MaterialRadioButton extends RadioButton {
    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
