/*
 * Base for message lists. Its static addAllTo appends an iterable to a list, rejects null elements
 * and, before throwing NullPointerException, removes whatever the failing call had already added.
 * The path depends on the source type: dak sources convert byte strings and byte arrays one
 * element at a time, dba sources go in with a single addAll, and other sources pre-grow the target
 * and then add by index or by iteration. c casts its argument to AbstractMessageBase and delegates
 * to the abstract b.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public abstract class AbstractMessageList implements dar {
    public static void addAllTo(Iterable iterable, List list) {
        // Calling getClass() makes a null iterable fail with NullPointerException before anything
        // is added.
        iterable.getClass();
        if (iterable instanceof dak) {
            List elements = ((dak) iterable).a();
            // This branch requires list to be a dak as well; otherwise the cast throws
            // ClassCastException.
            dak target = (dak) list;
            int size3 = list.size();
            for (Object obj : elements) {
                if (obj != null) {
                    if (obj instanceof cyv) {
                        cyv byteString = (cyv) obj;
                        target.b(byteString);
                    } else if (obj instanceof byte[]) {
                        target.b(cyv.q((byte[]) obj));
                    } else {
                        target.add((String) obj);
                    }
                } else {
                    // The index counts from the first element this call added. With 2 elements
                    // already in the list and source [a, null], the size is 3, the index is 1, and
                    // only index 2 is removed.
                    String str = "Element at index " + (target.size() - size3) + " is null.";
                    for (int size5 = target.size() - 1; size5 >= size3; size5--) {
                        target.remove(size5);
                    }
                    throw new NullPointerException(str);
                }
            }
            return;
        }
        if (iterable instanceof dba) {
            list.addAll((Collection) iterable);
            return;
        }
        // Sources that are not a Collection report 0 here, so pre-growing reserves no extra room
        // for them.
        int size6 = iterable instanceof Collection ? ((Collection) iterable).size() : 0;
        if (list instanceof ArrayList) {
            ((ArrayList) list).ensureCapacity(list.size() + size6);
        } else if (list instanceof dbc) {
            dbc array = (dbc) list;
            int size7 = list.size() + size6;
            int length = array.b.length;
            if (size7 > length) {
                if (length == 0) {
                    array.b = new Object[Math.max(size7, 10)];
                } else {
                    // Growth repeats length*3/2+1 until the array fits, then copies: a length of 4
                    // that needs 9 grows 4 to 7 to 11. An empty array jumps straight to
                    // max(needed, 10).
                    while (length < size7) {
                        length = (length * 3) / 2 + 1;
                    }
                    array.b = Arrays.copyOf(array.b, length);
                }
            }
        }
        int size8 = list.size();
        // A RandomAccess source is treated as a List and read with get(i), without an iterator.
        if (iterable instanceof RandomAccess) {
            int size9 = ((List) iterable).size();
            for (int i = 0; i < size9; i++) {
                Object obj2 = ((List) iterable).get(i);
                if (obj2 == null) {
                    throwNullElement(list, size8);
                }
                list.add(obj2);
            }
            return;
        }
        for (Object obj3 : iterable) {
            if (obj3 == null) {
                throwNullElement(list, size8);
            }
            list.add(obj3);
        }
    }

    // Removes the elements added from index start on, then reports the null element.
    private static void throwNullElement(List list, int start) {
        String str = "Element at index " + (list.size() - start) + " is null.";
        int size = list.size();
        while (--size >= start) {
            list.remove(size);
        }
        throw new NullPointerException(str);
    }

    @Override
    public final dar c(das das) {
        return b((AbstractMessageBase) das);
    }

    @Override
    public void e(cyy cyy, czh czh) {
        throw null;
    }

    @Override
    public abstract AbstractMessageList clone();

    protected abstract AbstractMessageList b(AbstractMessageBase abstractMessageBase);
}
