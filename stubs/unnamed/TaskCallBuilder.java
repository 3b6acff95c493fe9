/* Stands in for Play services' TaskApiCall.Builder: it holds the call and builds it. */
package unnamed;

public final class TaskCallBuilder {
    public Object call;

    public Object build() {
        return call;
    }
}
