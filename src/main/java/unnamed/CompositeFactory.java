package unnamed;

import android.content.Context;

import java.util.Set;

import kotlin.coroutines.CoroutineContext;

/**
 * The services' component's two factories of the sharing back end, by kind: 3 the provider the services
 * hand to the host (MoseyExternalProvider over the link controller, the call recorder, its context, the
 * receive provider's factory and the send sessions), 4 a send session (NsdSendProvider over the application
 * context, the link controller, the service's scope and two contexts).
 */
public final class CompositeFactory implements InjectionSource {
    private final ProviderRef first;
    private final ProviderRef second;
    private final ProviderRef third;
    private final ProviderRef fourth;
    private final ProviderRef fifth;
    private final int kind;

    public CompositeFactory(ProviderRef first, ProviderRef second, ProviderRef third, ProviderRef fourth, ProviderRef fifth, int kind, int[] unused) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    public CompositeFactory(ProviderRef first, ProviderRef second, ProviderRef third, ProviderRef fourth, ProviderRef fifth, int kind, short[] unused) {
        this(first, second, third, fourth, fifth, kind, (int[]) null);
    }

    @Override
    public Object get() {
        if (kind == 3) {
            return new MoseyExternalProvider((HttpClientFactory) first.get(), (ViewWrapper) second.get(),
                    (CoroutineContext) third.get(), (ViewWrapper) fourth.get(), (Set<TransferSession>) fifth.get());
        }
        return new NsdSendProvider((Context) first.get(), (HttpClientFactory) second.get(),
                (kotlinx.coroutines.CoroutineScope) third.get(), (CoroutineContext) fourth.get(), (CoroutineContext) fifth.get());
    }
}
