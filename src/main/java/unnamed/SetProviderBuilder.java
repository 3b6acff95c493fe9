/*
 * Gathers single and collection providers into lists presized from the constructor counts. build
 * hands both lists to a new SetProvider without copying them, so providers added after build still
 * reach that SetProvider.
 */
package unnamed;

import java.util.List;

public final class SetProviderBuilder {
    private final List singleProviders;
    private final List collectionProviders;

    public SetProviderBuilder(int singles, int collections) {
        this.singleProviders = CoroutineUtilsKt.newArrayList(singles);
        this.collectionProviders = CoroutineUtilsKt.newArrayList(collections);
    }

    public SetProvider build() {
        return new SetProvider(this.singleProviders, this.collectionProviders);
    }

    public void addCollectionProvider(BaseProvider collectionProvider) {
        collectionProviders.add(collectionProvider);
    }

    public void addSingleProvider(BaseProvider singleProvider) {
        this.singleProviders.add(singleProvider);
    }
}
