package unnamed;

/** A response as the sending code reads it: {@code p} success, {@code d} the code, {@code g} the body. */
public final class elf extends Response {
    public final boolean p;
    public final int d;
    public final Body g;

    public elf(okhttp3.Response response) {
        super(response);
        this.p = response.isSuccessful();
        this.d = code;
        this.g = body;
    }
}
