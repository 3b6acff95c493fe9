/* Stands in for a Primes metric configuration with an event limit; the stand-in records nothing. */
package unnamed;

public final class SampleConfigurations {
    public final int limit;

    private SampleConfigurations(int limit) {
        this.limit = limit;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Stands in for its builder. */
    public static final class Builder {
        private int limit;

        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public SampleConfigurations build() {
            return new SampleConfigurations(limit);
        }
    }
}
