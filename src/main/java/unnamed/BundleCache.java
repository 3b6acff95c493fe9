/*
 * Caches field providers in a fixed-size atomic array, one slot per index, and creates each
 * provider through the component wrapper the first time its index is asked for. All three getters
 * use the same lock-free pattern: read the slot, build a provider if it is empty, publish it with
 * setIfAbsent, and if that fails return the provider already stored, so callers of one index get
 * one instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class BundleCache {

    private final ComponentWrapper component;
    /**
     * The slot count is fixed at construction; an index outside 0 to size minus one makes get
     * throw IndexOutOfBoundsException.
     */
    private final AtomicReferenceArray cache;

    public BundleCache(ComponentWrapper componentWrapper, int i) {
        this.component = componentWrapper;
        this.cache = new AtomicReferenceArray(i);
    }

    public final ContextualProvider getOrCreate(int index, String name, long defaultValue) {
        AtomicReferenceArray atomicReferenceArray = this.cache;
        ContextualProvider ContextualProvider = (ContextualProvider) atomicReferenceArray.get(index);
        if (ContextualProvider == null) {
            ContextualProvider = this.component.createLongField(name, defaultValue);
            // When setIfAbsent returns false, the provider just built is dropped and the slot is
            // read again, so this caller returns whatever is stored there.
            if (!AtomicArrays.setIfAbsent(atomicReferenceArray, index, ContextualProvider)) {
                ContextualProvider = (ContextualProvider) atomicReferenceArray.get(index);
                // getClass() on the re-read value only forces a NullPointerException if the slot
                // is still empty.
                ContextualProvider.getClass();
            }
        }
        return ContextualProvider;
    }

    public final ContextualProvider getOrCreateBoolean(int index, String name, boolean defaultValue) {
        AtomicReferenceArray atomicReferenceArray = this.cache;
        ContextualProvider ContextualProvider = (ContextualProvider) atomicReferenceArray.get(index);
        if (ContextualProvider == null) {
            // Same publish-once pattern as getOrCreate, but the provider comes from
            // createBooleanField.
            ContextualProvider = this.component.createBooleanField(name, defaultValue);
            if (!AtomicArrays.setIfAbsent(atomicReferenceArray, index, ContextualProvider)) {
                ContextualProvider = (ContextualProvider) atomicReferenceArray.get(index);
                ContextualProvider.getClass();
            }
        }
        return ContextualProvider;
    }

    public final ContextualProvider getOrCreateWithMeta(int index, String name, ChoiceType type, String defaultValue) {
        AtomicReferenceArray atomicReferenceArray = this.cache;
        ContextualProvider ContextualProvider = (ContextualProvider) atomicReferenceArray.get(index);
        if (ContextualProvider == null) {
            // Same pattern again; the choice type and default string are passed straight to
            // createChoiceField.
            ContextualProvider = this.component.createChoiceField(name, type, defaultValue);
            if (!AtomicArrays.setIfAbsent(atomicReferenceArray, index, ContextualProvider)) {
                ContextualProvider = (ContextualProvider) atomicReferenceArray.get(index);
                ContextualProvider.getClass();
            }
        }
        return ContextualProvider;
    }
}
