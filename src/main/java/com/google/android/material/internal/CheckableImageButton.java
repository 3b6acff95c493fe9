/*
 * An image button that can be checked: a boolean flag adds a checked entry to its drawable state,
 * is saved into and restored from instance state, and is frozen while checkable is false.
 * setChecked is the single place the flag changes, and both toggle and state restore go through
 * it. Because of that, each real change refreshes the drawable state and sends an accessibility
 * event, and a blocked change does neither.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Checkable;

import unnamed.CheckableAccessibilityDelegate;
import unnamed.KeyConstants;
import unnamed.SavedState;
import unnamed.ha;

public class CheckableImageButton extends ha implements Checkable {
    private static final int[] CHECKED_STATE = {
        android.R.attr.state_checked
    };
    /**
     * While false, setChecked, toggle and state restore all leave the checked flag as it is.
     */
    public boolean checkable = true;
    public boolean checked;
    /**
     * Nothing in this class sets this to false, so setPressed forwards to the superclass.
     */
    private boolean pressable = true;

    public CheckableImageButton(Context context) {
        this(context, null);
    }

    public CheckableImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 2130969126);
    }

    public CheckableImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        KeyConstants.setDelegate(this, new CheckableAccessibilityDelegate(this));
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        if (!checked) {
            return super.onCreateDrawableState(extraSpace);
        }
        // Asks the superclass for one spare slot so merging the checked state fits in the returned
        // array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        mergeDrawableStates(drawableState, CHECKED_STATE);
        return drawableState;
    }

    @Override
    protected final void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.superState);
        // Restores through setChecked, so a saved checked value is ignored while checkable is
        // false.
        setChecked(ss.checked);
    }

    @Override
    protected final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.checked = checked;
        return ss;
    }

    @Override
    public final void setChecked(boolean checked) {
        // Only a real change does work: setting the current value again triggers no refresh and no
        // accessibility event.
        if (checkable && this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            sendAccessibilityEvent(2048);
        }
    }

    @Override
    public final void setFocusable(boolean focusable) {
        isFocusable();
        super.setFocusable(focusable);
    }

    @Override
    public final void setPressed(boolean pressed) {
        if (pressable) {
            super.setPressed(pressed);
        }
    }

    @Override
    public final void toggle() {
        setChecked(!checked);
    }
}
