/*
 * A RecyclerView that stacks its rows with a linear layout manager and acts as the host view for a
 * navigation menu; its initialize hook takes the presenter but does nothing with it.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import unnamed.MenuViewHost;
import unnamed.fd;

public class NavigationMenuView extends RecyclerView implements MenuViewHost {
    public NavigationMenuView(Context context) {
        this(context, null);
    }

    public NavigationMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager());
    }

    @Override
    public final void initialize(fd presenter) {}
}
