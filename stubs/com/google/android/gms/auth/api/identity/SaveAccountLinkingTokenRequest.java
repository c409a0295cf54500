// Stand-in for Google Play services: the Identity API request to save an account-linking token.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

import java.util.List;

import app.parcel.TypedParcelCreator;

/**
 * Public fields and constructor here; Play services uses builder() and getters such as
 * getServiceId() instead.
 */
public final class SaveAccountLinkingTokenRequest {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(2);

    public final PendingIntent consentPendingIntent;
    public final String tokenType;
    public final String serviceId;
    public final List<String> scopes;
    public final String sessionId;
    public final int theme;

    public SaveAccountLinkingTokenRequest(PendingIntent consentPendingIntent, String tokenType, String serviceId, List<String> scopes, String sessionId, int theme) {
        this.consentPendingIntent = consentPendingIntent;
        this.tokenType = tokenType;
        this.serviceId = serviceId;
        this.scopes = scopes;
        this.sessionId = sessionId;
        this.theme = theme;
    }
}
