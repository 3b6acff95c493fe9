package unnamed;

/** AndroidAsync's AsyncHttpServerRequest, as handlers receive it. */
public interface diw {
}
