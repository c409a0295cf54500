/*
 * An immutable pair of session strings, made from parcels through CREATOR.
 */
package auth;

import auth.parcel.ParcelableCreator;

/** The enrolling and the pending session. */
public final class SessionInfo {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(24);

    public final String enrollingSessionInfo;
    public final String pendingSessionInfo;

    /**
     * Both arguments are Strings, so only their order tells the enrolling session from the pending
     * one.
     */
    public SessionInfo(String enrollingSessionInfo, String pendingSessionInfo) {
        this.enrollingSessionInfo = enrollingSessionInfo;
        this.pendingSessionInfo = pendingSessionInfo;
    }
}
