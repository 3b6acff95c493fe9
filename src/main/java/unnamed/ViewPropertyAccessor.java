/*
 * Base for reading and writing one property of a View. It carries an int key, a value class and
 * flags, which default to 0, and readValue forwards to the subclass's getValue.
 */
package unnamed;

import android.view.View;

abstract class ViewPropertyAccessor {
    private final int flags;
    private final int key;
    private final Class type;

    public ViewPropertyAccessor(int key, Class type, int flags) {
        this.key = key;
        this.type = type;
        this.flags = flags;
    }

    final Object readValue(View view) {
        return this.getValue(view);
    }

    public ViewPropertyAccessor(int key, Class type) {
        this(key, type, 0);
    }

    public abstract Object getValue(View v);

    public abstract void setValue(View v, Object obj);
}
