package unnamed;

/** A property-list dictionary under generation B's name; parsed dictionaries are of this class. */
public final class Dictionary extends PlistDict {

    public String serialize() {
        return n();
    }
}
