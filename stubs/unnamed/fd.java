/* Stands in for AndroidX appcompat's MenuBuilder: g adds a menu presenter, m removes it. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class fd {
    final List<ez> presenters = new ArrayList<>();

    public void g(ez presenter) {
        presenters.add(presenter);
    }

    public void m(ez presenter) {
        presenters.remove(presenter);
    }
}
