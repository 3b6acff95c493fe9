package unnamed;

import java.util.ArrayList;

/** The proto runtime's list for repeated fields. {@link #a} is the shared empty, immutable list. */
public final class dbc extends MutabilityAwareList implements ProtoList, ListField {
    public static final dbc a;
    private final ArrayList elements = new ArrayList();

    static {
        a = new dbc();
        a.b();
    }

    public dbc() {
        super(true);
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int index, Object element) {
        ensureMutable();
        elements.add(index, element);
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        ensureMutable();
        return elements.set(index, element);
    }

    @Override
    public Object remove(int index) {
        ensureMutable();
        modCount++;
        return elements.remove(index);
    }
}
