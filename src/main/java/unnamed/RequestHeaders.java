package unnamed;

import java.util.List;
import java.util.Map;

/** A request's headers: {@code a} maps each name to its values. */
public final class RequestHeaders {
    public final Map<String, List<String>> a;

    public RequestHeaders(Map<String, List<String>> a) {
        this.a = a;
    }
}
