/*
 * Runs one remote call chosen by kind. Kind 0 asks the bound service for a snapshot using arg and
 * extra. Kind 1 logs a LogEvent through the logger service, and on failure writes to the log and
 * rethrows. Any other kind commits "CURRENT:" + extra + ":" + arg. Each path wraps the task
 * completion in a callback object that the service reports back to. Any throwable, checked or not,
 * leaves accept through sneakyThrow.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

public final class ActionCallback
  implements ResultCallback
{
  /**
   * Chooses the branch in accept: 0 means snapshot, 1 means log event, and any other value means
   * commit.
   */
  private final int kind;
  public final Object arg;
  public final Object extra;
  
  public ActionCallback(String arg, int kind)
  {
    this.kind = kind;
    this.arg = arg;
    // Without an extra, the commit string has an empty middle part: arg "x" gives "CURRENT::x".
    extra = "";
  }
  
  @Override
  public final void accept(Object client, Object completion)
  {
    try
    {
      int kind = this.kind;
      if (kind != 0)
      {
        if (kind != 1)
        {
          ClientHolder holder = (ClearcutClient)client;
          int version = PhenotypeClient.VERSION_CODE;
          ClearcutCallback callback = new ClearcutCallback((TaskCompletion)completion);
          ((ClearcutService)holder.getService()).commit(callback, "CURRENT:" + (String)extra + ":" + (String)arg);
          return;
        }
        ClientHolder holder = (ClearcutLoggerClient)client;
        ClearcutLogCallback logCallback = new ClearcutLogCallback((TaskCompletion)completion);
        Object event = arg;
        try
        {
          ((ClearcutLoggerService)holder.getService()).logEvent(logCallback, (LogEvent)event);
          return;
        }
        catch (RemoteException | RuntimeException e)
        {
          // The failure is logged and rethrown, so the outer catch passes the same exception on to
          // the caller.
          Log.e("ClearcutLoggerApiImpl", "Failed to call logError", e);
          throw e;
        }
      }
      ClientHolder holder = (ClearcutClient)client;
      int version = PhenotypeClient.VERSION_CODE;
      ClearcutCallback callback = new ClearcutCallback((TaskCompletion)completion);
      ClearcutService service = (ClearcutService)holder.getService();
      Object extra = this.extra;
      service.getSnapshot(callback, (String)arg, (String)extra);
    }
    catch (Throwable thrown)
    {
      // sneakyThrow never returns; the throw only tells the compiler that this path ends here.
      throw sneakyThrow(thrown);
    }
  }
  
  public ActionCallback(String arg, String extra, int kind)
  {
    this.kind = kind;
    this.arg = arg;
    this.extra = extra;
  }
  
  /**
   * This constructor puts the event in arg and the logger in extra, which matches the kind-1
   * branch casting arg to LogEvent.
   */
  public ActionCallback(ClearcutLogger logger, LogEvent event, int kind)
  {
    this.kind = kind;
    extra = logger;
    arg = event;
  }
  
  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T)thrown;
  }
}
