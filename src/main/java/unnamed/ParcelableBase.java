package unnamed;

/** The base of the app's self-describing parcelables, as some of them name it. */
public abstract class ParcelableBase extends AbstractParcelable {
    public ParcelableBase() {
    }

    public ParcelableBase(int unused) {
        super(unused);
    }
}
