package unnamed;

/** A request body that the handler reads as it arrives (AndroidAsync UnknownRequestBody); {@code a} emits it. */
public final class EmitterBody {
    public final DataSource a;

    public EmitterBody(DataSource a) {
        this.a = a;
    }
}
