/*
 * Per-client bookkeeping for the provider singleton: setters record the discovery, advertising and
 * listening flags and the tracked targets, and removeClient hands that record to the client's
 * listener to undo. Every access to the map holds the instance lock, while the stop calls run
 * later on the client's executor, outside it.
 */
package unnamed;

import com.google.android.gms.nearby.sharing.ShareTarget;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * What each connected client has running through the provider: discovery, advertising,
 * listening and the targets of its sends. When a client goes away, removeClient stops what it
 * left running.
 */
public final class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();

    private static final class ClientState {
        boolean discovering;
        boolean advertising;
        boolean listening;
        /**
         * Insertion order sets the order of the cancel calls; tracking a target twice keeps one
         * entry.
         */
        final Set<ShareTarget> targets = new LinkedHashSet<>();
    }

    private final Map<ShareClient, ClientState> clients = new HashMap<>();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    private ClientState stateOf(ShareClient client) {
        // Any setter, even setDiscovering(false) or an untrack, creates an entry, so removeClient
        // later dispatches for that client.
        return clients.computeIfAbsent(client, unused -> new ClientState());
    }

    public synchronized void setDiscovering(boolean discovering, ShareClient client) {
        stateOf(client).discovering = discovering;
    }

    public synchronized void setAdvertising(boolean advertising, ShareClient client) {
        stateOf(client).advertising = advertising;
    }

    public synchronized void setListening(boolean listening, ShareClient client) {
        stateOf(client).listening = listening;
    }

    public synchronized void trackTarget(ShareTarget target, ShareClient client) {
        stateOf(client).targets.add(target);
    }

    public synchronized void untrackTarget(ShareTarget target, ShareClient client) {
        stateOf(client).targets.remove(target);
    }

    /** Forgets the client and stops, through its listener, what it left running. */
    public void removeClient(ShareClient client) {
        ClientState state;
        synchronized (this) {
            // Taking the entry out under the lock lets only one removeClient call get a client's
            // state; a repeat returns at the null check.
            state = clients.remove(client);
        }
        if (state == null) {
            return;
        }
        // Cancels every tracked target first, then stops discovery, advertising and listening,
        // each only if its flag was left true.
        client.dispatch(new OperationCallback() {
            @Override
            public void onResult(Object listener) {
                SharingCallbacks callbacks = (SharingCallbacks) listener;
                for (ShareTarget target : state.targets) {
                    callbacks.cancel(target);
                }
                if (state.discovering) {
                    callbacks.stopDiscovery();
                }
                if (state.advertising) {
                    callbacks.stopAdvertising();
                }
                if (state.listening) {
                    callbacks.stopListening();
                }
            }

            // If the listener was cleared, nothing is stopped; the record is already gone either
            // way.
            @Override
            public void onFailure() {
            }
        });
    }
}
