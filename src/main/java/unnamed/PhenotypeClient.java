/*
 * Client bound to PhenotypeApi.API. getFlagsByPackage wraps the package name in a kind-7
 * PackageFilter call and runs it through the base execute.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

public final class PhenotypeClient
  extends ClientBase
{
  public static final int VERSION_CODE;
  
  static
  {
    // Callbacks read this constant before each service call.
    VERSION_CODE = 0;
    Pair.create(new ClockSupplier(), Clock.of(null));
  }
  
  public PhenotypeClient(Context context)
  {
    super(context, PhenotypeApi.API, ClientDefaults.DEFAULT, ApiSettings.DEFAULT);
  }
  
  public final FlagsResult getFlagsByPackage(String packageName)
  {
    TaskCallBuilder builder = new TaskCallBuilder();
    builder.call = new PackageFilter(packageName, 7);
    return execute(builder.build());
  }
}
