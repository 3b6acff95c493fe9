/*
 * Reads a list-valued configuration flag by key, keeping one flag object per key in a static
 * cache. getConfigList recomputes a flag's value only when the global config version is newer than
 * the one stored in the flag, and does so under that flag's lock. The value comes first from a
 * content-provider query for the flag's URI, but only when the expected package is installed as a
 * system app. Failing that, it comes from a Gservices lookup, then from the flag's default.
 * Overrides from the initializer replace the result whenever they are present, and the package
 * check and the provider rows are cached after first use.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.ContentObserver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import j$.util.concurrent.ConcurrentHashMap;
import j$.util.concurrent.ConcurrentMap$_EL;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class PhenotypeFlagReader implements FlagSource {
   public static Long cachedVersion;
   /**
    * Identifier shared by every flag this reader creates, built in the static block from a content
    * URI plus prefix and suffix strings.
    */
   private static final FlagIdentifier samplingRulesKey;
   /**
    * Keyed by the caller's key; putIfAbsent below keeps one flag per key even when threads race.
    */
   private static final ConcurrentHashMap flagCache;
   public static Boolean initialized;
   public final Context appContext;

   /**
    * Flags are initialised with the application context; without one, getConfigList returns an
    * empty list.
    */
   public PhenotypeFlagReader(Context context) {
      this.appContext = context.getApplicationContext();
      if (this.appContext != null) {
         PhenotypeFlag.init(this.appContext);
      }

   }

   /**
    * Returns the values list of the flag's resolved ConfigValues. Resolution runs only when the
    * flag's stored version is below the current one; otherwise the stored list comes back
    * untouched.
    */
   public final List getConfigList(String key) {
      if (this.appContext == null) {
         return Collections.emptyList();
      }
      ConcurrentHashMap cache = flagCache;
      PhenotypeFlag phenotypeFlag = (PhenotypeFlag) cache.get(key);
      if (phenotypeFlag == null) {
         PhenotypeFlag temp = new StringPhenotypeFlag(samplingRulesKey, key, ConfigValues.instance, new ValueCache());
         // If another thread inserted first, its flag is used and temp is discarded.
         phenotypeFlag = (PhenotypeFlag) cache.putIfAbsent(key, temp);
         if (phenotypeFlag == null) {
            phenotypeFlag = temp;
         }
      }

      Checks.checkState(true, "Attempt to access PhenotypeFlag not via codegen. All new PhenotypeFlags must be accessed through codegen APIs. If you believe you are seeing this error by mistake, you can add your flag to the exemption list located at //java/com/google/android/libraries/phenotype/client/lockdown/flags.textproto. Send the addition CL to ph-reviews@. See go/phenotype-android-codegen for information about generated code. See go/ph-lockdown for more information about this error.");
      int version = PhenotypeFlag.configVersion.get();
      // The unlocked test skips the lock on the common path, and the retest under the lock stops
      // two threads resolving the same flag for one version.
      if (phenotypeFlag.version < version) {
         synchronized (phenotypeFlag) {
            if (phenotypeFlag.version < version) {
               FlagInitializer initializer = PhenotypeFlag.initializer;
               OptionalValue optional = DefaultPolicy.absent;
               String overrideValue;
               // The override is looked up first but applied last; optional stays absent when
               // there is no initializer or no configs, and that alone decides whether overrides
               // apply.
               if (initializer != null && (optional = (OptionalValue) initializer.configs.get()).isPresent()) {
                  MetadataWrapper metadata = (MetadataWrapper) optional.get();
                  FlagIdentifier identifier = phenotypeFlag.identifier;
                  Uri uri = (Uri) identifier.uri;
                  String pkgName = (String) identifier.suffix;
                  String flagName = phenotypeFlag.extra;
                  overrideValue = metadata.getValue(uri, pkgName, flagName);
               } else {
                  overrideValue = null;
               }

               Checks.checkState(initializer != null, "Must call PhenotypeFlagInitializer.maybeInit() first");
               Object flagUri = phenotypeFlag.identifier.uri;
               if (flagUri == null) {
                  throw new NullPointerException();
               }

               Context context = initializer.context;
               String authority = ((Uri) flagUri).getAuthority();
               ConfigurationContentLoader loader;
               // Only this one authority gets a loader; any other authority leaves the loader null
               // and falls through to Gservices.
               if (!"com.google.android.gms.phenotype".equals(authority)) {
                  Log.e("PhenotypeClientHelper", String.valueOf(authority).concat(" is an unsupported authority. Only com.google.android.gms.phenotype authority is supported."));
                  loader = null;
               } else {
                  boolean gmsAvailable;
                  // The package check runs once, under GmsPackageCheck.lock, and its result is
                  // stored in a static field for later calls.
                  if (GmsPackageCheck.isGms.isPresent()) {
                     gmsAvailable = (Boolean) GmsPackageCheck.isGms.get();
                  } else {
                     synchronized (GmsPackageCheck.lock) {
                        if (!GmsPackageCheck.isGms.isPresent()) {
                           boolean isSystemGms = false;
                           boolean providedByGms = true;
                           // When the caller is that package itself, the provider lookup is
                           // skipped and the package is assumed to supply the provider.
                           if (!"com.google.android.gms".equals(context.getPackageName())) {
                              // 268435456: resolve only providers of system apps
                              ProviderInfo providerInfo = context.getPackageManager().resolveContentProvider("com.google.android.gms.phenotype", 268435456);
                              providedByGms = providerInfo != null && "com.google.android.gms".equals(providerInfo.packageName);
                           }

                           if (providedByGms) {
                              PackageManager packageManager = context.getPackageManager();
                              try {
                                 ApplicationInfo applicationInfo = packageManager.getApplicationInfo("com.google.android.gms", 0);
                                 // 0x81: system app or updated system app
                                 isSystemGms = (applicationInfo.flags & 0x81) != 0;
                              } catch (PackageManager.NameNotFoundException e) {
                                 // A missing package counts as not a system app.
                                 isSystemGms = false;
                              }
                           }

                           GmsPackageCheck.isGms = OptionalValue.of(isSystemGms);
                        }
                     }

                     gmsAvailable = (Boolean) GmsPackageCheck.isGms.get();
                  }

                  if (gmsAvailable) {
                     ContentResolver contentResolver = initializer.context.getContentResolver();
                     Object loaderUri = phenotypeFlag.identifier.uri;
                     FlagOptions flagOptions = new FlagOptions(0);
                     if (loaderUri != null) {
                        // One loader per URI is shared through the static map, and computeIfAbsent
                        // creates it on first use.
                        loader = (ConfigurationContentLoader) ConcurrentMap$_EL.computeIfAbsent(ConfigurationContentLoader.loaders, loaderUri, new ResourceFunction(contentResolver, (Uri) loaderUri, flagOptions, 1));
                        try {
                           // Observer registration happens once per loader, double-checked under
                           // the loader's lock; a SecurityException drops the loader for this
                           // read.
                           if (loader.needsRegistration) {
                              synchronized (loader) {
                                 if (loader.needsRegistration) {
                                    ConfigObserver observer = new ConfigObserver(loader);
                                    loader.contentResolver.registerContentObserver(loader.uri, false, observer);
                                    loader.observer = observer;
                                    loader.needsRegistration = false;
                                 }
                              }
                           }
                        } catch (SecurityException e) {
                           loader = null;
                        }
                     } else {
                        loader = null;
                     }
                  } else {
                     loader = null;
                  }
               }

               Object value;
               if (loader != null) {
                  String configKey = phenotypeFlag.getKey();
                  Map configs = loader.configCache;
                  // Provider rows are queried once and cached in configCache, double-checked under
                  // loader.lock.
                  if (configs == null) {
                     synchronized (loader.lock) {
                        configs = loader.configCache;
                        if (configs == null) {
                           // The query may read disk on this thread, so StrictMode is relaxed and
                           // the old policy restored in finally, even when the query throws.
                           StrictMode.ThreadPolicy passedPolicy = StrictMode.allowThreadDiskReads();
                           try {
                              configs = (Map) QueryRunner.runQuery(new ConfigQuery(loader));
                           } catch (SecurityException | SQLiteException | IllegalStateException e) {
                              Log.w("ConfigurationContentLdr", "Unable to query ContentProvider, using default values", e);
                              // A failed query caches an empty map, so later reads skip the query
                              // and fall through to Gservices or the default.
                              configs = Collections.emptyMap();
                           } finally {
                              StrictMode.setThreadPolicy(passedPolicy);
                           }

                           loader.configCache = configs;
                        }
                     }
                  }

                  String configValue = (String) (configs == null ? Collections.emptyMap() : configs).get(configKey);
                  if (configValue != null) {
                     // The flag parses the stored string; a missing key or a parse that returns
                     // null both leave value null.
                     value = phenotypeFlag.parseValue(configValue);
                  } else {
                     value = null;
                  }
               } else {
                  value = null;
               }

               if (value == null) {
                  Context gservicesContext = initializer.context;
                  GservicesLoader gservicesLoader;
                  // The Gservices loader is a class-locked singleton: created according to the
                  // permission check, with its observer registered at most once.
                  synchronized (GservicesLoader.class) {
                     if (GservicesLoader.instance == null) {
                        // Without the read permission, the loader from the no-argument constructor
                        // is used.
                        GservicesLoader.instance = PermissionUtil.checkPermission(gservicesContext, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0
                              ? new GservicesLoader(gservicesContext) : new GservicesLoader();
                     }

                     GservicesLoader current = GservicesLoader.instance;
                     if (current != null && current.observer != null && !current.observerRegistered) {
                        try {
                           gservicesContext.getContentResolver().registerContentObserver(GservicesContract.contentUri, true, (ContentObserver) GservicesLoader.instance.observer);
                           GservicesLoader.instance.observerRegistered = true;
                        } catch (SecurityException e) {
                           Log.e("GservicesLoader", "Unable to register Gservices content observer", e);
                        }
                     }

                     gservicesLoader = GservicesLoader.instance;
                  }

                  // Looks up the flag's name qualified with the identifier prefix.
                  String gservicesValue = gservicesLoader.getValue(phenotypeFlag.qualifyName((String) phenotypeFlag.identifier.prefix));
                  Object gservicesParsed = null;
                  if (gservicesValue != null) {
                     gservicesParsed = phenotypeFlag.parseValue(gservicesValue);
                  }

                  // The default is the last fallback; for example, no provider value and a null
                  // Gservices value yield the flag's default.
                  if (gservicesParsed == null) {
                     value = phenotypeFlag.getDefaultValue();
                  } else {
                     value = gservicesParsed;
                  }
               }

               // Present overrides win over every source above, and a flag missing from them
               // reverts to its default rather than the provider or Gservices value.
               if (optional.isPresent()) {
                  if (overrideValue == null) {
                     value = phenotypeFlag.getDefaultValue();
                  } else {
                     value = phenotypeFlag.parseValue(overrideValue);
                  }
               }

               // Value and version are stored together under the flag lock, which marks this
               // version as resolved.
               phenotypeFlag.value = value;
               phenotypeFlag.version = version;
            }
         }
      }

      // Returns the stored value's list, whether it was just resolved or kept from an earlier
      // version.
      return ((ConfigValues) phenotypeFlag.value).values;
   }

   static {
      // Each new FlagIdentifier keeps the earlier fields and sets one more: first the URI, then
      // the prefix, then the suffix.
      FlagIdentifier identifier = new FlagIdentifier(PhenotypeUris.getContentUri("com.google.android.gms.clearcut.public"), "", "", null);
      Object uri = identifier.uri;
      Object suffix = identifier.suffix;
      identifier = new FlagIdentifier(uri, "gms:playlog:service:samplingrules_", suffix, null);
      uri = identifier.uri;
      Object prefix = identifier.prefix;
      samplingRulesKey = new FlagIdentifier(uri, prefix, "LogSamplingRulesV2__", null);
      flagCache = new ConcurrentHashMap();
      initialized = null;
      cachedVersion = null;
   }
}
