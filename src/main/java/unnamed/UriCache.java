/*
 * Caches items by resolved key and keeps a lazily loaded root handle. getOrLoad uses store as a
 * ConcurrentMap keyed by key.resolve(context). It creates missing items through computeIfAbsent
 * with a CacheEntryFactory. For an item this call created, it registers ChangeWatcher callbacks
 * chosen from the key's persistent or transient config. getOrCreate fills rootUri through
 * CacheLoader.load when it is null. The constructors differ in what they put in rootUri and store.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import j$.util.concurrent.ConcurrentHashMap;
import j$.util.concurrent.ConcurrentMap$_EL;

import java.util.concurrent.ConcurrentMap;

public final class UriCache {
  public Object rootUri;
  public final Object store;

  public UriCache() {
    this.rootUri = new Uri.Builder().scheme("file").authority("").path("/");
    int defaultSize = StoreConfig.size;
    this.store = new SimpleStore();
  }

  public static void releaseIfNeeded(CacheEntry imageFile) {
    UriCache shared = CacheEntry.sharedCache;
    if (imageFile.releasePending) {
      imageFile.release();
    }
  }

  /**
   * Synchronized, so when rootUri is null one caller loads it under this object's lock. Later
   * calls return the stored object.
   */
  public final synchronized CacheHandle getOrCreate(Initializer context) {
    if (rootUri == null) {
      rootUri = CacheLoader.load(context.context, new CacheTask(this, 16, null), context.executor());
    }
    return (CacheHandle) rootUri;
  }

  public final CachedItem getOrLoad(Initializer context, CacheKey key) {
    Context dataContext = context.context;
    // The one-element array goes to the factory and is read after computeIfAbsent. Watchers are
    // registered only when its element is set.
    boolean[] createdOut = new boolean[1];
    String keyString = key.resolve(dataContext);

    CachedItem result =
        (CachedItem)
            ConcurrentMap$_EL.computeIfAbsent(
                (ConcurrentMap) store, keyString, new CacheEntryFactory(context, key, createdOut));

    if (createdOut[0]) {
      ConfigSource dataStoreFactory = context.configSource;
      boolean persistent = key.persistent;
      final UriCache emitter = this;
      final UriCache emitter2 = this;

      StorageType inputType = StorageType.FILE;
      StorageType requiredTypes = inputType;

      // Persistent keys read persistentConfig and others read transientConfig. If that config is
      // disabled, lacks the FILE type, or is not monitored, ChangeWatcher gets two callbacks.
      // Otherwise the first argument is null and only one callback is passed.
      if (persistent) {
        PersistentConfig prefs = dataStoreFactory.persistentConfig();
        if (!prefs.enabled
            || !new ConvertedList(prefs.types, PersistentConfig.TYPE_CONVERTER).contains(requiredTypes)
            || !prefs.monitored) {
          ChangeWatcher.register(dataContext, new CacheCallback(emitter), new CacheCallback(emitter2));
        } else {
          ChangeWatcher.register(dataContext, null, new CacheCallback(emitter));
        }
      } else {
        TransientConfig prefs2 = dataStoreFactory.transientConfig();

        if (!prefs2.enabled
            || !new ConvertedList(prefs2.types, TransientConfig.TYPE_CONVERTER).contains(requiredTypes)
            || !prefs2.monitored) {
          ChangeWatcher.register(dataContext, new CacheCallback(emitter), new CacheCallback(emitter2));
        } else {
          ChangeWatcher.register(dataContext, null, new CacheCallback(emitter));
        }
      }
      boolean reverse = key.reverse;
    }
    return result;
  }

  /**
   * Makes store a ConcurrentHashMap, which the cast in getOrLoad needs. It leaves rootUri null, so
   * the first getOrCreate loads it.
   */
  public UriCache(byte[] bytes) {
    this.rootUri = null;
    this.store = new ConcurrentHashMap<>();
  }

  /**
   * A null context is rejected through checkArgument before store keeps the application context.
   */
  public UriCache(Context context, byte[] bytes) {
    this.rootUri = new ContextState();
    ProcessUtil.checkArgument(context != null, "Context cannot be null");
    this.store = context.getApplicationContext();
  }

  public UriCache(Context context) {
    this.store = context;
  }
}
