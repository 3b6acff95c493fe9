package unnamed;

/** A proto message or its builder, as some messages name it. */
public interface cpk extends dat {
}
