/*
 * A navigation menu row that shows one menu item through an inflated checked text view, plus an
 * optional container for the item's action view. initialize copies the item's id, visibility,
 * checkable and checked flags, title, icon, action view, description and tooltip onto the row, and
 * keeps the item. onCreateDrawableState reads that stored item back, so the row reports the
 * checked state only while the item is both checkable and checked. The text view gets an
 * accessibility delegate at construction, and that delegate sends an event whenever a rebind flips
 * the checkable flag.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import unnamed.BaseMenuItemView;
import unnamed.ExploreHelper;
import unnamed.ItemExploreHelper;
import unnamed.FrameLayoutParams;
import unnamed.ItemView;
import unnamed.KeyConstants;
import unnamed.ff;

public class NavigationMenuItemView extends BaseMenuItemView implements ItemView {
    private static final int[] CHECKED_STATE = {
        android.R.attr.state_checked
    };
    public boolean checkable;
    /**
     * When true, a checked item's title is drawn in bold style; when false, titles stay normal.
     */
    boolean boldChecked = true;
    /**
     * Inflated from a view stub the first time an item with an action view is bound, then reused
     * for later items.
     */
    private FrameLayout actionViewContainer;
    private final ExploreHelper accessibilityDelegate = new ItemExploreHelper(this);
    /**
     * Side length in pixels of the square bounds given to each item icon.
     */
    private int iconSize;
    private ff menuItem;
    private final CheckedTextView textView;

    public NavigationMenuItemView(Context context) {
        this(context, null);
    }

    public NavigationMenuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationMenuItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setIndentation(0);
        LayoutInflater.from(context).inflate(2131492902, this, true);
        this.iconSize = context.getResources().getDimensionPixelSize(2131165305);
        CheckedTextView checkedTextView = (CheckedTextView) findViewById(2131296367);
        this.textView = checkedTextView;
        KeyConstants.setDelegate(checkedTextView, this.accessibilityDelegate);
    }

    @Override
    public final ff getItemData() {
        return this.menuItem;
    }

    @Override
    public final boolean prefersCondensedTitle() {
        return false;
    }

    @Override
    public final void initialize(ff itemData) {
        this.menuItem = itemData;
        // Only positive ids are applied; otherwise the view keeps whatever id it already had.
        if (itemData.id > 0) {
            setId(itemData.id);
        }
        // 0 shows the row and 8 removes it from layout, following the item's visibility.
        setVisibility(itemData.isVisible() ? 0 : 8);
        // A background is built only when none exists, so one set earlier is kept across rebinds.
        if (getBackground() == null) {
            StateListDrawable background = null;
            TypedValue value = new TypedValue();
            // If the theme attribute does not resolve, background stays null and setBackground
            // clears it.
            if (getContext().getTheme().resolveAttribute(2130968802, value, true)) {
                background = new StateListDrawable();
                background.addState(CHECKED_STATE, new ColorDrawable(value.data));
                // The empty state set matches any state, so it must come after the checked entry;
                // otherwise the transparent color would always win.
                background.addState(EMPTY_STATE_SET, new ColorDrawable(0));
            }
            setBackground(background);
        }
        boolean itemCheckable = itemData.isCheckable();
        refreshDrawableState();
        // The accessibility event fires only when checkable differs from the previous binding, not
        // on every rebind.
        if (this.checkable != itemCheckable) {
            this.checkable = itemCheckable;
            this.accessibilityDelegate.sendEvent(this.textView, 2048);
        }
        boolean itemChecked = itemData.isChecked();
        refreshDrawableState();
        this.textView.setChecked(itemChecked);
        // Style 1 (bold) only if the item is checked and boldChecked is set; e.g. checked with
        // boldChecked false gives style 0 (normal).
        this.textView.setTypeface(this.textView.getTypeface(), (!itemChecked || !this.boldChecked) ? 0 : 1);
        setEnabled(itemData.isEnabled());
        this.textView.setText(itemData.title);
        Drawable itemDataIcon = itemData.getIcon();
        if (itemDataIcon != null) {
            // Compound drawables draw at their bounds, so the icon gets square bounds first; an
            // iconSize of 24 gives bounds 0,0,24,24.
            int i = this.iconSize;
            itemDataIcon.setBounds(0, 0, i, i);
        }
        this.textView.setCompoundDrawablesRelative(itemDataIcon, null, null, null);
        View actionView = itemData.getActionView();
        if (actionView != null) {
            if (this.actionViewContainer == null) {
                this.actionViewContainer = (FrameLayout) ((ViewStub) findViewById(2131296366)).inflate();
            }
            // A view can have only one parent, so it is detached from any earlier parent before
            // being added here.
            if (actionView.getParent() != null) {
                ((ViewGroup) actionView.getParent()).removeView(actionView);
            }
            // The row may be reused for another item, so the previous item's action view is
            // removed first.
            this.actionViewContainer.removeAllViews();
            this.actionViewContainer.addView(actionView);
        }
        setContentDescription(itemData.contentDescription);
        setTooltipText(itemData.tooltipText);
        // An item with only an action view hides the text and lets the container fill the width
        // (-1); otherwise the text shows and the container wraps its content (-2).
        if (this.menuItem.title == null
                && this.menuItem.getIcon() == null
                && this.menuItem.getActionView() != null) {
            this.textView.setVisibility(8);
            if (this.actionViewContainer != null) {
                FrameLayoutParams layoutParams = (FrameLayoutParams) this.actionViewContainer.getLayoutParams();
                layoutParams.width = -1;
                this.actionViewContainer.setLayoutParams(layoutParams);
                return;
            }
            return;
        }
        this.textView.setVisibility(0);
        if (this.actionViewContainer != null) {
            FrameLayoutParams layoutParams2 = (FrameLayoutParams) this.actionViewContainer.getLayoutParams();
            layoutParams2.width = -2;
            this.actionViewContainer.setLayoutParams(layoutParams2);
        }
    }

    @Override
    protected final int[] onCreateDrawableState(int extraSpace) {
        // The extra slot is reserved even when the checked state is not merged in.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (this.menuItem != null
                && this.menuItem.isCheckable()
                && this.menuItem.isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE);
        }
        return drawableState;
    }
}
