package unnamed;

/** A proto message or its builder (MessageLiteOrBuilder). */
public interface dat {
}
