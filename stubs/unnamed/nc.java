/* Stands in for AndroidX activity's ActivityResultContract: a(resultCode, intent) is parseResult. */
package unnamed;

import android.content.Intent;

public abstract class nc {
    public abstract Object a(int resultCode, Intent intent);
}
