/*
 * List base whose overridden mutators call ensureMutable first and throw
 * UnsupportedOperationException once the list is frozen. b() freezes the list and c() reports
 * whether it is still mutable. equals and hashCode follow the List contract, with an indexed fast
 * path when the other list is RandomAccess.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

abstract class MutabilityAwareList extends AbstractList implements dac {
    private boolean mutable;

    public MutabilityAwareList(boolean mutable) {
        this.mutable = mutable;
    }

    private void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean add(Object obj) {
        ensureMutable();
        return super.add(obj);
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        ensureMutable();
        return super.addAll(i, collection);
    }

    @Override
    public final void b() {
        // Freezing is one-way: nothing here sets mutable back to true after construction.
        if (this.mutable) {
            this.mutable = false;
        }
    }

    protected final void ensureMutable() {
        if (!this.mutable) {
            throwUnsupported();
        }
    }

    @Override
    public final boolean c() {
        return this.mutable;
    }

    @Override
    public final void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // Lists without RandomAccess fall back to AbstractList's comparison by iterator.
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List list = (List) obj;
        List list2 = this;
        int size = list2.size();
        if (size != list.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (!list2.get(i).equals(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Object> list = this;
        int size = list.size();
        // Uses the List.hashCode formula, starting at 1 and folding in each element as 31*h +
        // hash, so the result matches other List implementations that hold equal elements.
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = (i * 31) + list.get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final boolean remove(Object obj) {
        ensureMutable();
        // Removes the first matching element. A missing element leaves the list unchanged and
        // returns false, but a frozen list throws even then.
        int indexOf = indexOf(obj);
        if (indexOf == -1) {
            return false;
        }
        remove(indexOf);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        ensureMutable();
        return super.retainAll(collection);
    }

    @Override
    public Object set(int i, Object obj) {
        ensureMutable();
        return super.set(i, obj);
    }

    @Override
    public void add(int i, Object obj) {
        ensureMutable();
        super.add(i, obj);
    }

    @Override
    public boolean addAll(Collection collection) {
        ensureMutable();
        return super.addAll(collection);
    }

    @Override
    public Object remove(int i) {
        ensureMutable();
        return super.remove(i);
    }
}
