/* Stands in for Play services' ApiException: a failure carrying its Status. */
package unnamed;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        super(String.valueOf(status));
        this.status = status;
    }
}
