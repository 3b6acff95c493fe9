package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Set once the logging backends have been configured. */
public final class BackendConfig {
    public static final AtomicBoolean configured = new AtomicBoolean();

    private BackendConfig() {
    }
}
