package unnamed;

/** The reply side of a request: a status, then the end. */
public interface HttpResponder {
    void setStatus(int status);

    void end();
}
