/* Stands in for Primes' Clearcut transmitter of metric snapshots: it accepts each snapshot and drops it. */
package com.google.android.libraries.performance.primes.transmitter.clearcut;

public final class ClearcutMetricSnapshotTransmitter {
    public void send(Object snapshot) {
    }
}
