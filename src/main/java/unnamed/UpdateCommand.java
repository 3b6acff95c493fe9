/*
 * Share command carrying new advertising options. Equality and hashing depend on those options
 * alone, and hashing throws NullPointerException if they are null.
 */
package unnamed;

public final class UpdateCommand implements ShareCommand {
    public final AdvertisingOptions options;

    public UpdateCommand(AdvertisingOptions options) {
        this.options = options;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdateCommand) && Closeables.equal(this.options, ((UpdateCommand) obj).options);
    }

    @Override
    public final int hashCode() {
        return this.options.hashCode();
    }

    @Override
    public final String toString() {
        return "Update(options=" + this.options + ")";
    }
}
