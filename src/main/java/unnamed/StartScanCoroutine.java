/*
 * Runs one Wi-Fi scan through the owner's scanner and waits for a WifiScanCallback of kind 0,
 * which matches the requested station's BSSID. b builds a dvv from itself and passes a
 * ScanStopHandler, made from the owner and that callback, to the dvv's c method. It then starts
 * the scan and returns what n yields, or the suspended marker. A resumed call with label 1 returns
 * the delivered value unchanged.
 */
package unnamed;

import android.net.wifi.WifiScanner;

final class StartScanCoroutine extends dqu implements dsc {

    final WifiController owner;

    final WifiStaInfo request;

    final WifiScanner.ScanSettings settings;

    Object savedOwner;

    Object savedRequest;

    Object savedSettings;

    int label;

    public StartScanCoroutine(WifiController owner, WifiScanner.ScanSettings settings,
                              WifiStaInfo request, dqd continuation) {
        super(2, continuation);
        this.owner = owner;
        this.settings = settings;
        this.request = request;
    }

    @Override
    public final Object a(Object coroutineScope, Object continuation) {
        dqd continuation1 = c((dwn) coroutineScope, (dqd) continuation);
        doq unit = doq.a;
        return ((StartScanCoroutine) continuation1).b(unit);
    }

    @Override
    public final Object b(Object object) {
        Object suspended = dqj.COROUTINE_SUSPENDED;
        if (label != 0) {
            cqn.aN(object);
            return object;
        }
        cqn.aN(object);
        WifiController owner = this.owner;
        WifiScanner.ScanSettings settings = this.settings;
        WifiStaInfo request = this.request;
        // The inputs are copied into the saved fields, and label is set to 1 before any
        // suspension, so a resumption takes the early return instead of starting another scan.
        savedOwner = owner;
        savedSettings = settings;
        savedRequest = request;
        label = 1;
        dvv continuation = new dvv(dsr.E(this), 1);
        continuation.A();

        WifiScanCallback wifiScanCallback = new WifiScanCallback(
                continuation, request, 0
        );
        continuation.c(
                new ScanStopHandler(owner, wifiScanCallback, 3)
        );

        // Start a scan and suspend until the callback resumes with the outcome.
        owner.scanner.startScan(settings, wifiScanCallback);

        object = continuation.n();
        if (object == suspended) {
            return suspended;
        }
        return object;
    }

    @Override
    public final dqd c(Object coroutineScope, dqd continuation) {
        return new StartScanCoroutine(owner, settings, request, continuation);
    }
}
