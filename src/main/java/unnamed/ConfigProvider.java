package unnamed;

/**
 * The receive path's configuration flags. The code gives no default for them, so each has the
 * plainest value that lets the jobs run, set here.
 */
public final class ConfigProvider {
    private static final boolean STATE_FLOW_TRANSFERS = false;
    private static final boolean CANCEL_UPLOAD_AFTER_REPORT = false;
    private static final boolean SHARED_HTTP_SERVER = false;
    private static final boolean EXTENSION_MIME_TYPES = false;

    public static final ConfigProvider instance = new ConfigProvider();

    private ConfigProvider() {
    }

    public static boolean useStateFlowTransfers() {
        return STATE_FLOW_TRANSFERS;
    }

    public static boolean cancelUploadAfterReport() {
        return CANCEL_UPLOAD_AFTER_REPORT;
    }

    public static boolean useSharedHttpServer() {
        return SHARED_HTTP_SERVER;
    }

    public final ConfigProvider getFlags() {
        return this;
    }

    public final boolean useExtensionMimeTypes() {
        return EXTENSION_MIME_TYPES;
    }
}
