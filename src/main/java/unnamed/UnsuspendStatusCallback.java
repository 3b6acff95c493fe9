package unnamed;

import android.util.Log;

import com.google.android.gms.common.api.Status;

final class UnsuspendStatusCallback extends StatusCallbackBase {
   public UnsuspendStatusCallback() {
   }

   @Override
   public final void onResult(Status status) {
      if (status.isSuccess()) {
         Log.i("SharingClientImpl", "Unsuspend succeeded");
      } else {
         // A failed Status is only logged, together with its g field; nothing is retried or
         // reported to a caller.
         Log.e("SharingClientImpl", "Unsuspend failed: " + status.g);
      }

   }
}
