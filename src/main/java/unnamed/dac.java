package unnamed;

import java.util.List;

/** A repeated proto field: a list that can be made immutable. */
public interface dac extends List {
    /** Makes the list immutable. */
    void b();

    /** Whether the list may still change. */
    boolean c();
}
