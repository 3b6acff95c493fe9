package unnamed;

import java.util.logging.Level;

/** A logging policy: which levels are logged and how. */
public interface cwg {
    boolean a();

    /** Whether records at this level are logged. */
    boolean b(Level level);

    void c();

    boolean d();

    int e();
}
