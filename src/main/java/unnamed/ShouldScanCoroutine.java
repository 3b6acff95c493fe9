/*
 * Decides from four inputs whether a scan should run. a copies the three booleans and the
 * connection state onto a fresh instance, and b evaluates them at once without suspending. The
 * answer is true only when wifiEnabled and connected are both false and scanPending is true. When
 * requireConnecting is set, the station must also not be in the CONNECTING state.
 */
package unnamed;

import android.net.NetworkInfo;

final class ShouldScanCoroutine extends dqu implements dsf {

    final boolean requireConnecting;

    boolean wifiEnabled;

    boolean connected;

    boolean scanPending;

    Object connection;

    public ShouldScanCoroutine(boolean requireConnecting, dqd continuation) {
        super(5, continuation);
        this.requireConnecting = requireConnecting;
    }

    @Override
    public final Object a(Object wifiEnabledVal, Object connectedVal,
                          Object scanPendingVal, Object connection, Object continuation) {
        boolean wifiEnabled = ((Boolean) wifiEnabledVal).booleanValue();
        boolean connected = ((Boolean) connectedVal).booleanValue();
        boolean scanPending = ((Boolean) scanPendingVal).booleanValue();
        CountryCodeSource countryCodeSource = (CountryCodeSource) connection;
        ShouldScanCoroutine coroutine =
                new ShouldScanCoroutine(this.requireConnecting, (dqd) continuation);
        coroutine.wifiEnabled = wifiEnabled;
        coroutine.connected = connected;
        coroutine.scanPending = scanPending;
        coroutine.connection = countryCodeSource;
        return coroutine.b(doq.a);
    }

    @Override
    public final Object b(Object result) {
        Object suspended = dqj.COROUTINE_SUSPENDED;
        cqn.aN(result);
        boolean wifiEnabled = this.wifiEnabled;
        boolean connected = this.connected;
        boolean scanPending = this.scanPending;
        // The connection is converted with toStaState. Only ConnectedChannel, PrepareBestChannel
        // and InUse carry a WifiStaInfo; any other type leaves staInfo null.
        CountryCodeSource countryCodeSource = ((CountryCodeSource) this.connection).toStaState();
        WifiStaInfo staInfo = null;
        if (countryCodeSource instanceof ConnectedChannel) {
            staInfo = ((ConnectedChannel) countryCodeSource).wifiStaInfo;
        } else if (countryCodeSource instanceof PrepareBestChannel) {
            staInfo = ((PrepareBestChannel) countryCodeSource).wifiStaInfo;
        } else if (countryCodeSource instanceof InUse) {
            staInfo = ((InUse) countryCodeSource).wifiStaInfo;
        }
        // A null staInfo yields null, which never equals CONNECTING, so it does not block the
        // scan. With requireConnecting false, the state is not checked at all.
        boolean pendingConnection = requireConnecting && (
                staInfo != null ? staInfo.state : null
        ) == NetworkInfo.State.CONNECTING;

        // Example: wifiEnabled false, connected false, scanPending true, requireConnecting true
        // and state CONNECTING gives false; the same inputs with state CONNECTED give true.
        boolean shouldScan = !wifiEnabled
                && !connected
                && scanPending
                && !pendingConnection;
        return shouldScan;
    }
}
