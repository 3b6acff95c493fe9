package unnamed;

/** The receiver's HTTP server under the name some callers give it. */
public class WakeupHelper extends HttpRouter {
}
