/*
 * Extends the AppCompat view inflater so that inflating a layout yields Material component widgets
 * in place of the standard ones. Each overridden factory method gets the context and XML
 * attributes and returns a new widget built from them; b, for example, returns a MaterialButton.
 */
package com.google.android.material.theme;

import android.content.Context;
import android.support.v7.app.AppCompatViewInflater;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import unnamed.bqk;
import unnamed.brb;
import unnamed.bsj;
import unnamed.bsm;
import unnamed.gr;
import unnamed.gt;
import unnamed.gu;
import unnamed.hf;
import unnamed.hy;

public class MaterialComponentsViewInflater extends AppCompatViewInflater {
    @Override
    protected final gr a(Context context, AttributeSet attrs) {
        return new bsj(context, attrs);
    }

    @Override
    protected final gt b(Context context, AttributeSet attrs) {
        return new MaterialButton(context, attrs);
    }

    @Override
    protected final gu c(Context context, AttributeSet attrs) {
        return new bqk(context, attrs);
    }

    @Override
    protected final hf d(Context context, AttributeSet attrs) {
        return new brb(context, attrs);
    }

    @Override
    protected final hy e(Context context, AttributeSet attrs) {
        return new bsm(context, attrs);
    }
}
