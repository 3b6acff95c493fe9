/*
 * Client builder registered as PhenotypeApi's client builder. buildClient makes a ClearcutClient
 * from the context, looper, settings and both connection listeners, and does not use the options
 * argument.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class PhenotypeClientBuilder
  extends ClientBuilder
{
  public PhenotypeClientBuilder()
  {
    super(null, null);
  }
  
  @Override
  public final ApiClient buildClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener)
  {
    return new ClearcutClient(context, looper, settings, connectionCallbacks, connectionFailedListener);
  }
}
