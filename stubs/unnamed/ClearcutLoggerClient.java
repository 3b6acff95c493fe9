/* Stands in for Clearcut's logger client; its service drops what it is given. */
package unnamed;

public class ClearcutLoggerClient implements ClientHolder {
    private final ClearcutLoggerService service = new ClearcutLoggerService();

    @Override
    public Object getService() {
        return service;
    }
}
