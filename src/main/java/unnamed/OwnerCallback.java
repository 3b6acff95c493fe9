package unnamed;

/**
 * Completion listener that keeps a reference to its owner but takes no action.
 */
final class OwnerCallback implements CompletionListener {
  final Owner owner;

  public OwnerCallback(Owner owner) {
    this.owner = owner;
  }

  @Override
  public final void onComplete() {
    // Nothing to do on completion.
  }
}
