package unnamed;

/** The connection an upload arrives on; fail drops it. */
public interface UploadSession {
    void fail();
}
