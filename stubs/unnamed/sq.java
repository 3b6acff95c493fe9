/* Stands in for AndroidX Activity's back-press dispatcher as ViewWrapper calls it: its state (a), adding a callback with a
 * priority (g) or without (e). */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class sq {
    public final List<po> callbacks = new ArrayList<>();
    public final tc state = new tc();

    public tc a() {
        return state;
    }

    public void g(int priority, po callback) {
        callbacks.add(callback);
    }

    public void e(po callback) {
        callbacks.add(callback);
    }
}
