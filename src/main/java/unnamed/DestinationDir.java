package unnamed;

/**
 * The id of an incoming transfer as the transfer data holds it (CpioTransferId, DvzipTransferId);
 * the receive provider keys its transfer states by it as a TransferId.
 */
public interface DestinationDir extends TransferType, TransferId {
    @Override
    default String transferKey() {
        return getTransferId();
    }
}
