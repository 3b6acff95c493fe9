package unnamed;

/**
 * Keeps a reference to its ListenerHost and implements EventCallback with an onEvent that does
 * nothing.
 */
final class ListenerAdapter implements EventCallback {
    final ListenerHost owner;

    public ListenerAdapter(ListenerHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent() {
    }
}
