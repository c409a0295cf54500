// Stand-in for Google Play services: an API call status.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import app.parcel.TypedParcelCreator;
import connection.TokenHolder;

/**
 * There is no isSuccess() here; in Play services it is true for codes of zero or below.
 */
public final class Status {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(22);

    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent pendingIntent;
    public final TokenHolder tokenHolder;

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent, TokenHolder tokenHolder) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
        this.tokenHolder = tokenHolder;
    }
}
