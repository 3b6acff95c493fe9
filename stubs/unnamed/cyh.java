package unnamed;

/** Stands in for Hilt's generated-component interface: {@link #a()} injects the application (nothing to inject here). */
public interface cyh {
    void a();
}
