/*
 * Holds a config's name, log sources, optional namespace, optional experiment id and schema
 * version, and compares and hashes all five as a value. The static block builds the single
 * INSTANCE from fixed values after checking the name and the namespace.
 */
package unnamed;

import java.util.Optional;

public final class ClearcutConfig extends ConfigBase {
    public static final ClearcutConfig INSTANCE;
    private String name;
    private cjv logSources;
    public Optional namespace;
    private Optional experimentId;
    private int version;

    static {
        cjv logSources = cjv.r(LoggingSource.k, LoggingSource.l);
        Optional namespace = Optional.of(LoggingSource.k);
        Optional experimentId = Optional.of(109390345);
        // The fixed name and the namespace are checked before INSTANCE is built. Per the message,
        // the name must be non-empty, and a present namespace's m must end in "_ANDROID_PRIMES";
        // here that namespace is LoggingSource.k.
        Checks.K(!Checks.b("mosey_app_android"), "`name` must be non-empty");
        Checks.J(namespace.isEmpty() || ((LoggingSource) namespace.get()).m.endsWith("_ANDROID_PRIMES"));
        INSTANCE = new ClearcutConfig(1, logSources, namespace, experimentId);
    }

    public ClearcutConfig(int i, cjv logSources, Optional namespace, Optional experimentId) {
        this();
        this.name = "mosey_app_android";
        this.version = 1;
        // A null logSources is rejected with NullPointerException. namespace and experimentId are
        // stored without a null check, yet equals and hashCode call methods on both.
        if (logSources != null) {
            this.logSources = logSources;
            this.namespace = namespace;
            this.experimentId = experimentId;
            return;
        }
        throw new NullPointerException("Null clearcutLogSources");
    }

    @Override
    public final Optional getNamespace() {
        return this.namespace;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public final cjv getLogSources() {
        return this.logSources;
    }

    public final Optional getExperimentId() {
        return this.experimentId;
    }

    public final int getSchemaVersion() {
        return 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ClearcutConfig) {
            ClearcutConfig clearcutLogConfig = (ClearcutConfig) obj;
            if (this.name.equals(clearcutLogConfig.getName()) && getSchemaVersion() == clearcutLogConfig.getSchemaVersion() && Checks.w(this.logSources, clearcutLogConfig.getLogSources()) && this.namespace.equals(clearcutLogConfig.getNamespace()) && this.experimentId.equals(clearcutLogConfig.getExperimentId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the name hash with 1000003. Then, for each later field in the order schema version,
        // log sources, namespace, experiment id, it multiplies by 1000003 and XORs in that field's
        // hash.
        return ((((((((this.name.hashCode() ^ 1000003) * 1000003) ^ getSchemaVersion()) * 1000003) ^ this.logSources.hashCode()) * 1000003) ^ this.namespace.hashCode()) * 1000003) ^ this.experimentId.hashCode();
    }

    public ClearcutConfig() {
    }
}
