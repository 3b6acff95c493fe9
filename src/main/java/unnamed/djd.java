package unnamed;

/** AndroidAsync's HttpServerRequestCallback: handles one request of a path. */
public interface djd {
    void a(diw request, diz response);
}
