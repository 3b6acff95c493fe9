/* Stands in for a Primes feature configuration that is on or off; the stand-in records nothing. */
package unnamed;

public final class TraceConfigurations {
    public final boolean enabled;

    private TraceConfigurations(boolean enabled) {
        this.enabled = enabled;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Stands in for its builder. */
    public static final class Builder {
        private boolean enabled;

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public TraceConfigurations build() {
            return new TraceConfigurations(enabled);
        }
    }
}
