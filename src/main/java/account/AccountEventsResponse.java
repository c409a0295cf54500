/*
 * An immutable reply that carries a version code and the list of AccountEvent changes, made from
 * parcels through CREATOR.
 */
package account;

import java.util.List;

import app.parcel.TypedParcelCreator;

/** The account changes answering an AccountEventsRequest. */
public final class AccountEventsResponse {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(17);

    public final int versionCode;
    public final List<AccountEvent> events;

    public AccountEventsResponse(int versionCode, List<AccountEvent> events) {
        this.versionCode = versionCode;
        // The constructor keeps the caller's list reference without copying it, so later changes
        // to that list show up here.
        this.events = events;
    }
}
