/* Stands in for Play services' BasePendingResult: w(status) completes it with a failed result. */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public abstract class BasePendingResult {
    public abstract void w(Status status);
}
