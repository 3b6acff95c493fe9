package unnamed;

/** The receive provider's notifier, made on first use; it holds the provider it reports for. */
public final class ReceiveNotifier {
    public final ReceiveProvider provider;

    public ReceiveNotifier(ReceiveProvider provider) {
        this.provider = provider;
    }
}
