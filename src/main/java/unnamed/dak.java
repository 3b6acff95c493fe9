package unnamed;

import java.util.List;

/** A repeated string field that may also hold bytes (LazyStringList). */
public interface dak extends List {
    /** The underlying elements. */
    List a();

    /** Adds a bytes element. */
    void b(cyv bytes);
}
