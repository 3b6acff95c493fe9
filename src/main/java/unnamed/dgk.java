package unnamed;

/**
 * AndroidAsync's FilteredDataEmitter: {@code a} hears the end of the request body; its delegate (SwitchingSupplier
 * kind 0) closes the connection.
 */
public class dgk extends DelegateOwner {
    public CompletionCallback a;
}
