/* Stands in for AndroidX's visibility and activity toggles (g visible, h active). */
package unnamed;

public interface rz {
    void g(boolean visible);

    void h(boolean active);
}
