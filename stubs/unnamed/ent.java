/* Stands in for OkHttp's okhttp3.internal.http2.ErrorCode (the short name TaskRunnable2 reads). */
package unnamed;

import okhttp3.internal.http2.ErrorCode;

public final class ent {
    public static final ent PROTOCOL_ERROR = new ent(ErrorCode.PROTOCOL_ERROR);

    public final ErrorCode code;

    private ent(ErrorCode code) {
        this.code = code;
    }
}
