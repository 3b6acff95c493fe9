package unnamed;

/** The proto message base, as the second family of messages names it; see {@link czu}. */
public abstract class coh extends czu {
    /** Registers a message type's default instance. */
    public static void y(Class<?> type, coh defaultInstance) {
        czu.I(type, defaultInstance);
    }
}
