/*
 * A callback told when a service connection is made.
 */
package connection;

import android.os.Bundle;

/** Told when a service connection is made; bundle holds the connection hints, or is null. */
public interface ConnectedCallback {
    void onConnected(Bundle bundle);
}
