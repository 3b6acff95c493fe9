package unnamed;

/** AndroidAsync's FilteredDataEmitter: {@code a} hears the end of the request body. */
public class dgk {
    public CompletionCallback a;
}
