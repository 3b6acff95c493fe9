/*
 * Keeps elements in array b with a separate size count, so b may hold spare slots past size. Each
 * mutator calls ensureMutable first. add and remove shift the tail with System.arraycopy and bump
 * modCount.
 */
package unnamed;

import java.util.Arrays;

/**
 * The proto runtime's list for repeated fields, backed by the array {@link #b}. {@link #a} is the
 * shared empty, immutable list.
 */
public final class dbc extends MutabilityAwareList implements ProtoList, ListField {
    public static final dbc a;
    public Object[] b = new Object[0];
    private int size;

    static {
        a = new dbc();
        a.b();
    }

    public dbc() {
        super(true);
    }

    @Override
    public Object get(int index) {
        checkIndex(index, size);
        return b[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void add(int index, Object element) {
        ensureMutable();
        // Using size+1 as the bound lets index equal size, which appends at the end.
        checkIndex(index, size + 1);
        if (size == b.length) {
            // Grows only when full: from the empty starting array to 10 slots, then to size*3/2+1
            // (for example 10 to 16), and never below 10.
            b = Arrays.copyOf(b, Math.max(10, size * 3 / 2 + 1));
        }
        System.arraycopy(b, index, b, index + 1, size - index);
        b[index] = element;
        size++;
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        ensureMutable();
        checkIndex(index, size);
        Object old = b[index];
        b[index] = element;
        return old;
    }

    @Override
    public Object remove(int index) {
        ensureMutable();
        checkIndex(index, size);
        Object old = b[index];
        System.arraycopy(b, index + 1, b, index, size - index - 1);
        // Clears the freed last slot so b keeps no stale reference past size.
        b[--size] = null;
        modCount++;
        return old;
    }

    private static void checkIndex(int index, int bound) {
        if (index < 0 || index >= bound) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + bound);
        }
    }
}
