/*
 * Binder stub for storage info. Code 2 carries a Status and a byte array. When the status passes
 * b(), onStorageInfo parses the bytes as a StorageInfo message and passes it to the completion
 * through WifiHelper. Other codes return false.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public final class StorageInfoCallbacksStub
  extends BinderStub
  implements StorageInfoCallbacks
{
  TaskCompletion callback;
  
  public StorageInfoCallbacksStub(TaskCompletion completion)
  {
    this();
    callback = completion;
  }
  
  @Override
  protected final boolean onTransact(int code, Parcel data, Parcel reply)
  {
    if (code == 2)
    {
      Status status = (Status)ParcelUtil.readParcelable(data, Status.CREATOR);
      byte[] bytes = data.createByteArray();
      ParcelUtil.ensureFullyRead(data);
      onStorageInfo(status, bytes);
      return true;
    }
    return false;
  }
  
  public final void onStorageInfo(Status status, byte[] bytes)
  {
    // When b() is false, the bytes are not parsed and null goes to the completion together with
    // the status.
    if (status.b())
    {
      StorageInfo storageInfo;
      try
      {
        ExtensionRegistry registry = ExtensionRegistry.INSTANCE;
        // The whole array is parsed, from offset 0 to bytes.length, and checkInitialized runs on
        // the result.
        ProtoMessage message = ProtoMessage.parsePartial(StorageInfo.DEFAULT_INSTANCE, bytes, 0, bytes.length, registry);
        ProtoMessage.checkInitialized(message);
        storageInfo = (StorageInfo)message;
      }
      catch (InvalidProtocolException e)
      {
        // A parse failure fails the completion with the exception and returns, so
        // notifyResultWithValue is not called.
        callback.fail(e);
        return;
      }
      WifiHelper.notifyResultWithValue(status, storageInfo, callback);
      return;
    }
    WifiHelper.notifyResultWithValue(status, null, callback);
  }
  
  public StorageInfoCallbacksStub()
  {
    super("com.google.android.gms.phenotype.internal.IGetStorageInfoCallbacks");
  }
}
