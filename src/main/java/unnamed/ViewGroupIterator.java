/*
 * Iterates a ViewGroup's children by index and reads the child count on each hasNext, so it sees
 * children added or removed during the walk. remove deletes the last child returned and steps the
 * index back, so the following child is not skipped.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ViewGroupIterator implements Iterator {
    final ViewGroup group;
    private int index;

    public ViewGroupIterator(ViewGroup viewGroup) {
        this.group = viewGroup;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.group.getChildCount();
    }

    @Override
    public final Object next() {
        int i = this.index;
        this.index = i + 1;
        View childAt = this.group.getChildAt(i);
        if (childAt != null) {
            return childAt;
        }
        // A null child, such as one asked for past the end, throws IndexOutOfBoundsException; the
        // index has already advanced.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final void remove() {
        int i = this.index - 1;
        this.index = i;
        this.group.removeViewAt(i);
    }
}
