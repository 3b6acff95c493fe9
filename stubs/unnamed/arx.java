/* Stands in for the event a removed share target's listener ({@link ajw}) is given. */
package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;

public final class arx {
    public final ShareTarget target;
    public final int kind;

    public arx(ShareTarget target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
