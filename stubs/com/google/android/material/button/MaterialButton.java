/* Stands in for Material's MaterialButton, over the AppCompat button. */
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.gt;

public class MaterialButton extends gt {
    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
