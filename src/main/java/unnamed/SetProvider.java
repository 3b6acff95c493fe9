/*
 * Builds an unmodifiable set on each get from two lists of providers. Single providers each add
 * one element, and collection providers add all of their elements. Null elements throw
 * NullPointerException, and duplicates collapse in the HashSet.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SetProvider implements Provider {
    public static final Provider EMPTY = InstanceProvider.of(Collections.EMPTY_SET);
    private final List singleProviders;
    private final List collectionProviders;

    public SetProvider(List singles, List collections) {
        this.singleProviders = singles;
        this.collectionProviders = collections;
    }

    @Override
    public final Set get() {
        List localSingleProviders = this.singleProviders;
        List localCollectionProviders = this.collectionProviders;

        // Collections are fetched first so the total size is known before the set is allocated;
        // for example, 2 singles plus collections of 3 and 4 give a count of 9.
        int capacity = localSingleProviders.size();
        List toCopy = new ArrayList(localCollectionProviders.size());
        for (int i = 0, m = localCollectionProviders.size(); i < m; i++) {
            BaseProvider provider = (BaseProvider) localCollectionProviders.get(i);
            Collection collection = (Collection) provider.get();
            capacity = capacity + collection.size();
            toCopy.add(collection);
        }

        Set result = new HashSet(CoroutineUtilsKt.hashCapacity(capacity));
        for (int i = 0, m = localSingleProviders.size(); i < m; i++) {
            Object value = ((BaseProvider) localSingleProviders.get(i)).get();
            value.getClass();

            result.add(value);
        }

        // The collections fetched in the first loop are reused here, so each collection provider
        // is called only once per get.
        for (int i = 0, m = toCopy.size(); i < m; i++) {
            for (Object value : (Collection) toCopy.get(i)) {
                value.getClass();

                result.add(value);
            }
        }


        return DesugarCollections.unmodifiableSet(result);
    }
}
