/*
 * Implements ResultCallback by casting the client and reading VERSION_CODE, without making any
 * service call.
 */
package unnamed;

public final class NoOpCallback
  implements ResultCallback
{
  @Override
  public final void accept(Object client, Object completion)
  {
    ClearcutClient clearcutClient = (ClearcutClient)client;
    int version = PhenotypeClient.VERSION_CODE;
  }
}
