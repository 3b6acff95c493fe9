/*
 * Supplies a newly built FeatureConfig with enabled set to true on each call to a().
 */
package unnamed;

public final class TrueFeatureConfigSupplier implements cyt {
    @Override
    public final Object a() {
        FeatureConfigBuilder configBuilder = FeatureConfig.newBuilder();
        configBuilder.setEnabled(true);
        return configBuilder.e();
    }
}
