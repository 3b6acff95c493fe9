/*
 * A future tagged with the generation it serves, which fetchAt compares to drop superseded
 * requests.
 */
package unnamed;

final class GenerationFuture extends ctt {
    public final int generation;

    public GenerationFuture(int i) {
        this.generation = i;
    }

    @Override
    public final boolean e(cvo future) {
        return super.e(future);
    }
}
