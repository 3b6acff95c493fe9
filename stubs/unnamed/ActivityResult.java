/* Stands in for AndroidX activity's ActivityResult under the name ActivityResultFactory gives it ({@link mw}). */
package unnamed;

import android.content.Intent;

public class ActivityResult extends mw {
    public ActivityResult(int resultCode, Intent data) {
        super(resultCode, data);
    }
}
