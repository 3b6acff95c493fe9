package unnamed;

/** Property-list data under generation B's name; parsed data is of this class. */
public final class PropertyListData extends adh {

    public PropertyListData(byte[] bytes) {
        super(bytes);
    }
}
