/*
 * Builds its list once in onCreate from an XML resource of license tags, each giving a library
 * name and a text resource id. The adapter holds License objects, so a click casts the clicked
 * item back and hands it to the hosting activity.
 */
package unnamed;

import android.app.ListFragment;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.android.libraries.social.licenses.LicenseMenuActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Lists the licences of the shipped libraries (res/xml/licenses.xml); picking one opens it through
 * LicenseMenuActivity.openLicense.
 */
public final class LicenseListFragment extends ListFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StableIdArrayAdapter adapter = new StableIdArrayAdapter(getContext(), android.R.layout.simple_list_item_1);
        adapter.addAll(readLicenses(getContext()));
        setListAdapter(adapter);
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        ((LicenseMenuActivity) getActivity()).openLicense((License) getListAdapter().getItem(position));
    }

    private static List<License> readLicenses(Context context) {
        List<License> licenses = new ArrayList<>();
        // Try-with-resources closes the parser, on failure too.
        try (XmlResourceParser parser = context.getResources().getXml(R.xml.licenses)) {
            // Walks every parse event; only start tags named license count, and all other tags are
            // ignored.
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("license")) {
                    // A missing text attribute gives resource id 0 rather than failing, and a
                    // missing library attribute gives a null name.
                    licenses.add(new License(parser.getAttributeValue(null, "library"),
                            parser.getAttributeResourceValue(null, "text", 0)));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Parse failures become unchecked, so onCreate fails outright rather than showing a
            // partial list.
            throw new IllegalStateException("The licence list is unreadable", e);
        }
        return licenses;
    }
}
