/* Stands in for Guava's ListenableFuture under the short name ViewWrapper's future chain returns. */
package unnamed;

public interface cvo extends ListenableFuture {
}
