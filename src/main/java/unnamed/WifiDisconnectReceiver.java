/*
 * Receiver that reads the "networkInfo" extra of each intent it gets and resumes the ScanState
 * with Unit.a when that extra reports a Wi-Fi network in the DISCONNECTED state.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class WifiDisconnectReceiver extends BroadcastReceiver {
    final ScanState connectivityHandler;

    public WifiDisconnectReceiver(ScanState connectivityHandler) {
        this.connectivityHandler = connectivityHandler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();

        // Null when the intent lacks the extra; the check below then does nothing.
        NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo", NetworkInfo.class);

        ScanState connectivityHandler = this.connectivityHandler;

        // Nothing is resumed once the handler reports it is not active. Other network types or
        // states, such as a connected Wi-Fi or a disconnected mobile network, also leave it
        // waiting.
        if (connectivityHandler.isActive()) {
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.getState() == NetworkInfo.State.DISCONNECTED) {
                connectivityHandler.resume(Unit.a);
            }
        }
    }
}
