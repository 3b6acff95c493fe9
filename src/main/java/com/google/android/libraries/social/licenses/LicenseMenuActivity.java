/*
 * Shows a screen of licenses: onCreate sets up the layout and toolbar, passes the toolbar's
 * starting padding to an insets listener, and adds a LicenseListFragment to its container unless
 * one is already there. openLicense starts LicenseActivity with the chosen license as an extra.
 */
package com.google.android.libraries.social.licenses;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import unnamed.CompatInit;
import unnamed.License;
import unnamed.LicenseListFragment;
import unnamed.ToolbarInsetsListener;
import unnamed.aq;
import unnamed.c;
import unnamed.cc;
import unnamed.ol;

public final class LicenseMenuActivity extends cc {
    /**
     * The license travels under the "license" extra key, so LicenseActivity has to read it back
     * with that same key.
     */
    public final void openLicense(License license) {
        Intent intent = new Intent(this, LicenseActivity.class);
        intent.putExtra("license", license);
        startActivity(intent);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        CompatInit.a(this);
        super.onCreate(savedInstanceState);
        setContentView(2131427363);
        Toolbar toolbar = (Toolbar) findViewById(2131230843);
        w(toolbar);
        if (s() != null) {
            s().g(true);
        }
        View insetsView = findViewById(2131230841);
        // The toolbar's padding is read here, before the listener is attached, so the listener
        // gets the values the layout set.
        int leftPadding = toolbar.getPaddingLeft();
        int topPadding = toolbar.getPaddingTop();
        int rightPadding = toolbar.getPaddingRight();
        int bottomPadding = toolbar.getPaddingBottom();
        ToolbarInsetsListener listener = new ToolbarInsetsListener(toolbar, leftPadding, topPadding, rightPadding, bottomPadding, 1);
        ol.aL(insetsView, listener);
        aq fragmentManager = a();
        // A new list fragment is added only when the container does not already hold a
        // LicenseListFragment, so recreating the activity never stacks a second list.
        if (!(fragmentManager.c(2131230842) instanceof LicenseListFragment)) {
            LicenseListFragment listFragment = new LicenseListFragment();
            c fragmentTransaction = new c(fragmentManager);
            fragmentTransaction.i(2131230842, listFragment, null);
            fragmentTransaction.k();
            fragmentTransaction.a.E(fragmentTransaction, false);
        }
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem item) {
        // An item with this id finishes the activity and reports that it was handled; every other
        // item goes to the superclass.
        if (item.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
