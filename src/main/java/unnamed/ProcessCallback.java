/*
 * Holds a name, a version and a key array. When accepted, it passes them to the bound service's
 * processFlags, and results come back through a ClearcutCallback wrapping the task completion.
 */
package unnamed;

public final class ProcessCallback
  implements ResultCallback
{
  public final String[] keys;
  public final int version;
  public final String name;
  
  public ProcessCallback(String name, int version, String[] keys)
  {
    this.name = name;
    this.version = version;
    this.keys = keys;
  }
  
  @Override
  public final void accept(Object client, Object completion)
  {
    ClientHolder holder = (ClearcutClient)client;
    int versionCode = PhenotypeClient.VERSION_CODE;
    ClearcutCallback callback = new ClearcutCallback((TaskCompletion)completion);
    ((ClearcutService)holder.getService()).processFlags(callback, this.name, version, keys);
  }
}
