/*
 * Logging policy: b accepts any level whose int value is at most SEVERE's, which holds for every
 * standard level except OFF. a is always false, d always true, c does nothing and e returns cxf.a.
 */
package unnamed;

import java.util.logging.Level;

public final class LogConfig implements cwg {
    @Override
    public final boolean a() {
        return false;
    }

    @Override
    public final boolean b(Level level) {
        return Level.SEVERE.intValue() >= level.intValue();
    }

    @Override
    public final void c() {
    }

    @Override
    public final boolean d() {
        return true;
    }

    @Override
    public final int e() {
        return cxf.a;
    }
}
