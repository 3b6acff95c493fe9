/*
 * Mutable holder for one sample's fields, which NetworkMetricCollector reads field by field.
 */
package unnamed;

public final class MetricSample {
	String targetName;
	String sourceName;
  	MetricPayload payload;
  	String label;
  	int eventCount;
  	int status;
  	long endNanos;
  	long startNanos;
	int version;
	int durationMs;
	
	public MetricSample(){
	}
}
