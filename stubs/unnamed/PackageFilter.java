/* Stands in for the Phenotype client's call that reads the flags of one package (its kind picks the call). */
package unnamed;

public final class PackageFilter {
    public final String packageName;
    public final int kind;

    public PackageFilter(String packageName, int kind) {
        this.packageName = packageName;
        this.kind = kind;
    }
}
