package unnamed;

/** Builds a proto message, as some messages name their builder; see {@link MessageBuilder}. */
public class MetricBuilder extends MessageBuilder {
    public MetricBuilder(Object unused, Object unused2) {
        super(unused, unused2);
    }
}
