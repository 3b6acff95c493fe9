package unnamed;

/** The id of an incoming transfer as the transfer data holds it (CpioTransferId, DvzipTransferId). */
public interface DestinationDir extends TransferType {
}
