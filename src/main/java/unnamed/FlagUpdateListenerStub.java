/*
 * Binder stub for flag updates. Transaction code 2 carries a byte array, which is checked as fully
 * read and then passed to the dispatcher inside a DeferredNotifier. Other codes return false.
 */
package unnamed;

import android.os.Parcel;

public final class FlagUpdateListenerStub
  extends BinderStub
  implements FlagUpdateListener
{
  FlagDispatcher callback;
  
  public FlagUpdateListenerStub(FlagDispatcher dispatcher)
  {
    this();
    callback = dispatcher;
  }
  
  @Override
  protected final boolean onTransact(int code, Parcel data, Parcel reply)
  {
    if (code == 2)
    {
      byte[] flags = data.createByteArray();
      // The parcel is checked for leftover data before anything is dispatched.
      ParcelUtil.ensureFullyRead(data);
      dispatchFlags(flags);
      return true;
    }
    return false;
  }
  
  public final void dispatchFlags(byte[] flags)
  {
    DeferredNotifier notifier = new DeferredNotifier(flags, 3);
    callback.dispatch(notifier);
  }
  
  public FlagUpdateListenerStub()
  {
    super("com.google.android.gms.phenotype.internal.IFlagUpdateListener");
  }
}
