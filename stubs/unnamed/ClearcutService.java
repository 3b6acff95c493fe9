/* Stands in for the Phenotype service interface of the client: it keeps nothing and completes each call with success. */
package unnamed;

public class ClearcutService {
    public void processFlags(ClearcutCallback callback, String name, int version, String[] keys) {
        callback.completion.succeed(null);
    }

    public void commit(ClearcutCallback callback, String snapshotToken) {
        callback.completion.succeed(null);
    }

    public void getSnapshot(ClearcutCallback callback, String packageName, String user) {
        callback.completion.succeed(null);
    }
}
