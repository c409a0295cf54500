/*
 * An immutable record of one account change, filled in by the constructor and made from parcels
 * through CREATOR.
 */
package account;

import app.parcel.TypedParcelCreator;

/** One change to an account. */
public final class AccountEvent {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(15);

    public final int versionCode;
    public final long id;
    public final String accountName;
    public final int changeType;
    /**
     * This is the change's position in the account's sequence; AccountEventsRequest.eventIndex
     * names a position from which changes are wanted.
     */
    public final int eventIndex;
    public final String changeData;

    public AccountEvent(int versionCode, long id, String accountName, int changeType, int eventIndex, String changeData) {
        this.versionCode = versionCode;
        this.id = id;
        this.accountName = accountName;
        this.changeType = changeType;
        this.eventIndex = eventIndex;
        this.changeData = changeData;
    }
}
