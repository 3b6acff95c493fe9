/* Stands in for AppCompat's MenuBuilder: a Menu over its list of items. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class MenuModel implements android.view.Menu {
    public final List menu = new ArrayList();
}
