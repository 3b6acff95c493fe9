package unnamed;

/** AndroidAsync's DataCallback under the app's name. */
public interface DataCallback {
    void onDataReceived(DataSource emitter, DataChunk dataChunk);
}
