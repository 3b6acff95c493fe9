/* Stands in for Phenotype's configuration value parcel; only its type is used. */
package unnamed;

public class ConfigValue {
}
