package unnamed;

/** {@link ComponentType} under the short name the component graph uses. */
public final class ber {
    public static final ComponentType STARTUP_LISTENERS = ComponentType.STARTUP_LISTENERS;
    public static final ComponentType UNCAUGHT_EXCEPTION_HANDLER = ComponentType.UNCAUGHT_EXCEPTION_HANDLER;

    private ber() {
    }
}
