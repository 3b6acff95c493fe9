/*
 * Fixed integer codes for the recorded provider operations, in alphabetical order from ACCEPT
 * through UPDATE_DISCOVERY.
 */
package unnamed;

/**
 * The operations MoseyExternalProvider records through the call recorder
 * (ViewWrapper.dispatchByType), numbered from 1.
 */
public final class RequestCodes {
    public static final int ACCEPT = 1;
    public static final int CANCEL = 2;
    public static final int DENY = 3;
    public static final int SEND = 4;
    public static final int START_ADVERTISING = 5;
    public static final int START_DISCOVERY = 6;
    public static final int STOP_ADVERTISING = 7;
    public static final int STOP_DISCOVERY = 8;
    public static final int UPDATE_ADVERTISING = 9;
    public static final int UPDATE_DISCOVERY = 10;

    /**
     * Holds only constants, so the private constructor keeps it from being instantiated.
     */
    private RequestCodes() {
    }
}
