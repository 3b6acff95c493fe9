package unnamed;

/** The request a builder makes (okhttp 5's {@code Request(Builder)}). */
public final class elb extends Request {
    public elb(ela builder) {
        super(builder.build());
    }
}
