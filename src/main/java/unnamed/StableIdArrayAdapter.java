/*
 * Array adapter that starts empty, binds each item into the text1 view, and reports each item's
 * position as its id while claiming stable ids.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public final class StableIdArrayAdapter extends ArrayAdapter {
    public StableIdArrayAdapter(Context context, int resource) {
        super(context, resource, android.R.id.text1,
                new ArrayList());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
