package com.google.android.libraries.social.licenses;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.mosey.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import unnamed.License;
import unnamed.cc;

/**
 * Shows the text of the License under the "license" extra, titled with its library; the up arrow
 * closes the screen.
 */
public final class LicenseActivity extends cc {
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.license_activity);
        License license = getIntent().getParcelableExtra("license", License.class);
        // The toolbar takes the activity's title when it becomes the action bar.
        setTitle(license.libraryName);
        w((Toolbar) findViewById(R.id.toolbar));
        s().g(true);
        ((TextView) findViewById(R.id.license_text)).setText(readText(license.textResource));
    }

    private String readText(int textResource) {
        try (InputStream in = getResources().openRawResource(textResource)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
