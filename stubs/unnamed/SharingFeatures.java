/* Stands in for Play services' nearby sharing features: the one the provider registration needs. */
package unnamed;

public final class SharingFeatures {
    public static final ApiFeature DEFAULT_FEATURE = new ApiFeature("nearby_sharing_external_provider", 1);

    private SharingFeatures() {}
}
