/*
 * Builds a NetworkMetric from the sample list, wraps it in a MetricBundle, and hands it to the
 * transport as a MetricRequest, returning the transport's pending result. Each message is made
 * from its type's DEFAULT_INSTANCE builder, whose instance is written field by field, with a
 * matching bit ORed into bitField, and then built. The payload provider and the metric extension
 * provider come from the shared dependencies. A failure while fetching the extension provider is
 * logged and does not stop the send.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class NetworkMetricCollector implements AsyncCollector {
  
  	public final NetworkMetricDependencies dependencies;
  	public final ArrayList samples;
  
	public NetworkMetricCollector(NetworkMetricDependencies dependencies, ArrayList samples) {
    	this.dependencies = dependencies;
    	this.samples = samples;
    }
  
	@Override
	public final PendingResult collect() {
    MessageBuilder builder;
    final NetworkMetricDependencies dependencies = this.dependencies;
    StagePayloadProvider primesStagePayloadProvider = (StagePayloadProvider) dependencies.payloadProviderSource.get();
    builder = (DeviceConfig) NetworkMetric.DEFAULT_INSTANCE.createBuilder();
    Iterator it = this.samples.iterator();
    if (it.hasNext()) {
      MetricSample metricSample = (MetricSample) it.next();
      DeviceConfig builder2 = (DeviceConfig) NetworkEvent.DEFAULT_INSTANCE.createBuilder();
      int durationMs = metricSample.durationMs;
      int eventCount = metricSample.eventCount;
      long endNanos = metricSample.endNanos;
      long startNanos = metricSample.startNanos;
      int status = metricSample.status;
      // copyOnWrite runs whenever the builder's instance is not mutable, and the same check
      // precedes every later group of direct field writes on a builder.
      if (!builder2.instance.isMutable()) {
        builder2.copyOnWrite();
      }
      NetworkEvent event = (NetworkEvent) builder2.instance;
      // bitField gains one bit per field written: 32 with statusCode here, 1 with the outcome
      // code, 4194304 with the attached outcome and 256 with requestKind.
      event.bitField |= 32;
      event.statusCode = 0;
      int version = metricSample.version;
      DeviceConfig builder3 = (DeviceConfig) RequestOutcome.DEFAULT_INSTANCE.createBuilder();
      int repeatedVersion = metricSample.version;
      if (!builder3.instance.isMutable()) {
        builder3.copyOnWrite();
      }
      RequestOutcome outcome = (RequestOutcome) builder3.instance;
      outcome.bitField |= 1;
      outcome.code = 0;
      RequestOutcome builtOutcome = (RequestOutcome) builder3.build();
      if (!builder2.instance.isMutable()) {
        builder2.copyOnWrite();
      }
      NetworkEvent event2 = (NetworkEvent) builder2.instance;
      // getClass() throws NullPointerException if the built outcome is null, before it is stored
      // in the event.
      builtOutcome.getClass();
      event2.outcome = builtOutcome;
      event2.bitField |= 4194304;
      String label = metricSample.label;
      String targetName = metricSample.targetName;
      if (!StringChecks.isEmpty(null)) {
        throw null;
      }
      int kind = RequestKinds.DEFAULT_KIND;
      if (!builder2.instance.isMutable()) {
        builder2.copyOnWrite();
      }
      NetworkEvent event3 = (NetworkEvent) builder2.instance;
      // requestKind stores kind minus one, so a kind of 3 is written as 2; a kind of 0 is rejected
      // by a throw before the write.
      int kindIndex = kind - 1;
      if (kind == 0) {
        throw null;
      }
      event3.requestKind = kindIndex;
      event3.bitField |= 256;
      ((TimestampSource) primesStagePayloadProvider.timestampSource).now();
      String str3 = metricSample.sourceName;
      MetricPayload metric = metricSample.payload;
      throw null;
    }
      // The bundle holds the built network metric in its networkMetric field, flagged by bit 32.
      DeviceConfig bundleBuilder = (DeviceConfig) MetricBundle.DEFAULT_INSTANCE.createBuilder();
      if (!bundleBuilder.instance.isMutable()) {
        bundleBuilder.copyOnWrite();
      }
      MetricBundle bundle = (MetricBundle) bundleBuilder.instance;
      NetworkMetric networkMetric = (NetworkMetric) builder.build();
      networkMetric.getClass();
      bundle.networkMetric = networkMetric;
      bundle.bitField |= 32;
      MetricBundle builtBundle = (MetricBundle) bundleBuilder.build();
      // An exception while fetching the extension provider is logged at severe level and
      // collection goes on to build the request.
      try {
        ((NetworkConfigurations) dependencies.configurationsSource.get()).getMetricExtensionProvider();
      } catch (final Exception e) {
        CommonUtils.logException("Exception while getting network metric extension!", (byte) 82, (LogApi) NetworkLog.logger.atSevere(), e);
      }
      MetricTransport transport = dependencies.transport;
      // The request carries the built bundle with metadata set to null, and whatever
      // transport.send returns becomes this method's result.
      MetricRequestBuilder requestBuilder = MetricRequest.newBuilder();
      requestBuilder.setMetric(builtBundle);
      requestBuilder.metadata = null;
      return transport.send(requestBuilder.build());
  }
}
