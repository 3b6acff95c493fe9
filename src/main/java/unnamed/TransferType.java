package unnamed;

/** What identifies an incoming transfer: the sender's socket address text, or the id a DVZIP upload carries. */
public interface TransferType {
    String getTransferId();

    /** getTransferId, as the upload handler compares ids. */
    default String value() {
        return getTransferId();
    }
}
