/*
 * Relays each pipeline result to its MetricsController: it starts the controller's sampler, then
 * submits an UploadTask carrying the result's depth and name on the controller's task runner.
 */
package unnamed;

public final class ResultForwarder implements ResultListener {
    public final MetricsController owner;

    public ResultForwarder(final MetricsController owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(final int depth, final String nameOrType) {
        final MetricsController controller = this.owner;
        controller.sampler.start();
        Futures.submit(new UploadTask(controller, depth, nameOrType), controller.executor);
    }
}
