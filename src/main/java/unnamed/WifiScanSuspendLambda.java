/*
 * Runs one of three callback-based operations as a suspending coroutine body, chosen by mode. Mode
 * 0 runs a Wi-Fi scan through the factory's scanner, mode 1 runs a scan through a given scanner
 * with a ScanResultListener, and any other mode runs a media scan of a file. Each branch saves its
 * inputs, sets the label to 1, wraps the intercepted continuation in a cancellable
 * ContinuationBridge, and starts the operation. It then returns either the immediate result or the
 * suspended marker. When the callback resumes, invokeSuspend runs again with label 1 and returns
 * the delivered value.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.wifi.WifiScanner;

import java.io.File;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WifiScanSuspendLambda extends SuspendLambda implements Continuation2 {
  Object L$0;
  Object L$1;
  Object L$2;
  // 0: scan with the factory's scanner, 1: scan with the given scanner, other: media scan of a file
  private final int mode;
  /**
   * Holds the scan settings in modes 0 and 1, and the Android Context in the media mode.
   */
  final Object context;
  /**
   * Holds the factory in mode 0, the WifiScanner in mode 1, and the File in the media mode.
   */
  final Object file;
  /**
   * Holds the ScanCounter in mode 1 and a String otherwise; in the media mode it is the MIME type
   * passed to scanFile.
   */
  final Object argument;
  int label;

  /**
   * Mode-1 constructor: the scanner goes in file and the settings go in context, matching the
   * casts in invokeSuspend and create.
   */
  public WifiScanSuspendLambda(WifiScanner arg1, WifiScanner.ScanSettings arg2, ScanCounter arg3, Continuation arg4, int arg5) {
    super(2, arg4);
    this.mode = arg5;
    this.file = arg1;
    this.context = arg2;
    this.argument = arg3;
  }

  /**
   * Media-scan constructor; create passes mode 2 here.
   */
  public WifiScanSuspendLambda(Context arg1, File arg2, String arg3, Continuation arg4, int arg5) {
    super(2, arg4);
    this.mode = arg5;
    this.context = arg1;
    this.file = arg2;
    this.argument = arg3;
  }

  /**
   * Mode-0 constructor: the factory goes in file and the settings go in context.
   */
  public WifiScanSuspendLambda(HttpClientFactory arg1, WifiScanner.ScanSettings arg2, String arg3, Continuation arg4, int arg5) {
    super(2, arg4);
    this.mode = arg5;
    this.file = arg1;
    this.context = arg2;
    this.argument = arg3;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    // Every branch does the same thing: it builds a fresh instance for this call with create and
    // starts it with Unit as the first resume value.
    switch(this.mode) {
      case 0: {
        Continuation continuation0 = this.create(((CoroutineScope)scope), ((Continuation)completion));
        return ((WifiScanSuspendLambda)continuation0).invokeSuspend(Unit.INSTANCE);
      }
      case 1: {
        Continuation continuation = this.create(((CoroutineScope)scope), ((Continuation)completion));
        return ((WifiScanSuspendLambda)continuation).invokeSuspend(Unit.INSTANCE);
      }
    }
    Continuation continuation1 = this.create(((CoroutineScope)scope), ((Continuation)completion));
    return ((WifiScanSuspendLambda)continuation1).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object parameterized) {
    switch(this.mode) {
      case 0: {
        // The marker a suspending call returns when its result will arrive later through the
        // continuation.
        Object result0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch(this.label) {
          case 0: {
            // On first entry parameterized is Unit; throwOnFailure rethrows if it holds a failure.
            CollectionUtils.throwOnFailure(parameterized);
            Object factory = this.file;
            Object settings = this.context;
            Object argument = this.argument;
            // Inputs are copied into the L$ slots so they stay reachable while suspended.
            this.L$0 = factory;
            this.L$1 = settings;
            this.L$2 = argument;
            // Set before the scan starts, so a callback that resumes this object, even right away,
            // lands in the default branch.
            this.label = 1;
            Continuation continuation0 = Closeables.intercepted(this);
            ContinuationBridge continuationBridge0 = new ContinuationBridge(continuation0, 1);
            // Runs before the cancellation handler is registered and before the bridge is handed
            // to the callback.
            continuationBridge0.initCancellability();
            WifiScanCallback callback = new WifiScanCallback(continuationBridge0, argument, 1);
            HttpClientFactory httpClientFactory = (HttpClientFactory)factory;
            // Registered before startScan, so cancelling the coroutine stops the factory scanner
            // for this callback through kind 2.
            continuationBridge0.invokeOnCancellation(new ScanStopHandler(httpClientFactory, callback, 2));
            httpClientFactory.wifiScanner.startScan(((WifiScanner.ScanSettings)settings), callback);
            // Either a value the callback already delivered or the suspended marker, which is
            // passed up unchanged so the caller suspends.
            Object object0 = continuationBridge0.getResult();
            if(object0 == result0) {
              return result0;
            }
            return object0;
          }
          default: {
            // Resumed with label 1: a failure is rethrown, otherwise the delivered value becomes
            // the body's result.
            CollectionUtils.throwOnFailure(parameterized);
            return parameterized;
          }
        }
      }
      case 1: {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object here = this.file;
        Object object = this.context;
        Object obj = this.argument;
        switch(this.label) {
          case 0: {
            CollectionUtils.throwOnFailure(parameterized);
            this.L$0 = here;
            this.L$1 = object;
            this.L$2 = obj;
            this.label = 1;
            Continuation continuation = Closeables.intercepted(this);
            ContinuationBridge continuationBridge = new ContinuationBridge(continuation, 1);
            continuationBridge.initCancellability();
            ScanCounter sCounter = (ScanCounter)obj;
            // The listener resumes true on a qualifying result and false on failure, and updates
            // the caller's counter.
            ScanResultListener listener = new ScanResultListener(continuationBridge, ((WifiScanner)here), sCounter);
            // Kind 0 stops this scanner for this listener if the coroutine is cancelled before a
            // result.
            continuationBridge.invokeOnCancellation(new ScanStopHandler(here, listener, 0));
            ((WifiScanner)here).startScan(((WifiScanner.ScanSettings)object), listener);
            Object insets = continuationBridge.getResult();
            if(insets == result) {
              return result;
            }
            return insets;
          }
          default: {
            // Resumed with label 1: rethrows a failure, otherwise returns the listener's Boolean.
            CollectionUtils.throwOnFailure(parameterized);
            return parameterized;
          }
        }
      }
    }
    Object result1 = CoroutineSingletons.COROUTINE_SUSPENDED;
    switch(this.label) {
      case 0: {
        CollectionUtils.throwOnFailure(parameterized);
        Object context = this.context;
        Object file = this.file;
        Object argument = this.argument;
        this.L$0 = context;
        this.L$1 = file;
        this.L$2 = argument;
        this.label = 1;
        Continuation continuation1 = Closeables.intercepted(this);
        ContinuationBridge continuationBridge1 = new ContinuationBridge(continuation1, 1);
        continuationBridge1.initCancellability();
        // Scans one path with one MIME type using the application context. ScanSettingsCallback
        // with kind 0 receives the bridge to resume. No cancellation handler is registered in this
        // branch.
        MediaScannerConnection.scanFile(((Context)context).getApplicationContext(), new String[]{((File)file).getAbsolutePath()}, new String[]{(String)argument}, new ScanSettingsCallback(continuationBridge1, 0));
        Object object5 = continuationBridge1.getResult();
        if(object5 == result1) {
          return result1;
        }
        return object5;
      }
      default: {
        // Resumed with label 1: rethrows a failure, otherwise returns the value the media scan
        // callback delivered.
        CollectionUtils.throwOnFailure(parameterized);
        return parameterized;
      }
    }
  }

  @Override
  public final Continuation create(Object object, Continuation cont) {
    // Rebuilds with the same inputs and mode, so each invocation runs on its own state. The casts
    // must match what the constructors stored.
    switch(this.mode) {
      case 0: {
        return new WifiScanSuspendLambda(((HttpClientFactory)this.file), ((WifiScanner.ScanSettings)this.context), ((String)this.argument), cont, 0);
      }
      case 1: {
        return new WifiScanSuspendLambda(((WifiScanner)this.file), ((WifiScanner.ScanSettings)this.context), ((ScanCounter)this.argument), cont, 1);
      }
    }
    // Any mode other than 0 or 1 comes back as mode 2.
    return new WifiScanSuspendLambda(((Context)this.context), ((File)this.file), ((String)this.argument), cont, 2);
  }
}
