/* Stands in for AndroidX activity's ActivityResultContract under the name ActivityResultFactory gives it: create is parseResult ({@link nc#a}). */
package unnamed;

import android.content.Intent;

public abstract class ResultFactory extends nc {
    public abstract Object create(int resultCode, Intent intent);

    @Override
    public Object a(int resultCode, Intent intent) {
        return create(resultCode, intent);
    }
}
