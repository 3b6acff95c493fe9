/* Stands in for AndroidX activity's ActivityResult: a result code and the data intent. */
package unnamed;

import android.content.Intent;

public class mw {
    public final int resultCode;
    public final Intent data;

    public mw(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
