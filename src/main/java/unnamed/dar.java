package unnamed;

/** Builds a proto message from another message or from encoded input (MessageLite.Builder). */
public interface dar {
    dar c(das message);

    void e(cyy input, czh registry);
}
