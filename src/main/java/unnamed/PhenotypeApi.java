/*
 * Builds the Api constant from a name and two builders; PhenotypeClientBuilder makes the client.
 */
package unnamed;

public final class PhenotypeApi
{
  private static final ClientBuilder defaultBuilder = new ClientBuilder(null, null, null);
  
  private static final ClientBuilder clientBuilder = new PhenotypeClientBuilder();
  
  /**
   * Static fields initialize in source order, so both builders already exist when API is built;
   * placing API first would pass nulls.
   */
  @Deprecated
  public static final Api API = new Api("Phenotype.API", PhenotypeApi.clientBuilder, PhenotypeApi.defaultBuilder);
}
