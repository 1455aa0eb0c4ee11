/*
 * Relays connectivity broadcasts to listeners. Each onReceive reads Connectivity.isConnected once
 * and gives every listener that same answer through onNetworkConnected or onNetworkUnavailable.
 */
package com.pelnenix.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import core.Connectivity;

/** Tells its listeners when the network comes and goes (registered for CONNECTIVITY_ACTION). */
public class NetworkStateReceiver extends BroadcastReceiver {

    public interface NetworkStateListener {
        void onNetworkConnected();

        void onNetworkUnavailable();
    }

    /**
     * Being an ArrayList, a listener added twice is called twice per broadcast, and removeListener
     * drops only one of its entries.
     */
    private final List<NetworkStateListener> listeners = new ArrayList<>();

    public void addListener(NetworkStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(NetworkStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = Connectivity.isConnected(context);
        // Iterating a copy lets a callback add or remove listeners without a
        // ConcurrentModificationException. Such changes take effect from the next broadcast.
        for (NetworkStateListener listener : new ArrayList<>(listeners)) {
            if (connected) {
                listener.onNetworkConnected();
            } else {
                listener.onNetworkUnavailable();
            }
        }
    }
}
