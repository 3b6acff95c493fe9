/*
 * Provider that builds a new MoseyController on each call to a(), reading the context, a djx
 * result, a clock and a session from its providers, passing lazyProvider through cys.b, and taking
 * the background, lightweight and blocking contexts from static PrimesModuleProvider methods.
 */
package unnamed;

public final class NetworkAgentFactory implements cyt {
  private final cyy contextProvider;
  private final cyy resultProvider;
  private final cyy lazyProvider;
  private final cyy clockProvider;
  private final cyy sessionProvider;
  private final cyy backgroundContextProvider;
  private final cyy lightweightContextProvider;
  private final cyy blockingContextProvider;

  public NetworkAgentFactory(
      cyy contextProvider,
      cyy resultProvider,
      cyy lazyProvider,
      cyy clockProvider,
      cyy sessionProvider,
      cyy backgroundContextProvider,
      cyy lightweightContextProvider,
      cyy blockingContextProvider) {
    this.contextProvider = contextProvider;
    this.resultProvider = resultProvider;
    this.lazyProvider = lazyProvider;
    this.clockProvider = clockProvider;
    this.sessionProvider = sessionProvider;
    this.backgroundContextProvider = backgroundContextProvider;
    this.lightweightContextProvider = lightweightContextProvider;
    this.blockingContextProvider = blockingContextProvider;
  }

  @Override
  public final Object a() {
    // The casts require contextProvider to be a ContextProvider and sessionProvider a
    // SessionProvider; a provider of any other type fails here with ClassCastException on every
    // call.
    return new MoseyController(
        ((ContextProvider) contextProvider).a(),
        (djx) resultProvider.a(),
        cys.b(lazyProvider),
        (Clock) clockProvider.a(),
        ((SessionProvider) sessionProvider).a(),
        PrimesModuleProvider.provideBackgroundContext(),
        PrimesModuleProvider.provideLightweightContext(),
        PrimesModuleProvider.provideBlockingContext());
  }
}
