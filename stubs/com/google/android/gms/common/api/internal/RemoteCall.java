// Stand-in for Google Play services' RemoteCall: a call made on a connected client that
// completes the given source.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;
import com.google.android.gms.tasks.TaskCompletionSource;

public interface RemoteCall<A, R> {
    /**
     * Play services leaves this second parameter generic instead of fixing it to
     * TaskCompletionSource.
     */
    void accept(A client, TaskCompletionSource<R> source) throws RemoteException;
}
