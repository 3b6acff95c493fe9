package unnamed;

/** Builds a proto message, as some messages name their builder; see {@link MessageBuilder}. */
public class DeviceConfig extends MetricBuilder {
    public DeviceConfig(Object unused, Object unused2) {
        super(unused, unused2);
    }

    public DeviceConfig(Object unused, Object unused2, Object unused3) {
        super(unused, unused2);
    }
}
