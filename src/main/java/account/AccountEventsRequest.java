/*
 * An immutable request for the changes of one account, starting at eventIndex, made from parcels
 * through CREATOR.
 */
package account;

import android.accounts.Account;

import app.parcel.TypedParcelCreator;

/** Asks for the account changes from an event index on. */
public final class AccountEventsRequest {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(16);

    public final int versionCode;
    public final int eventIndex;
    public final String accountName;
    /**
     * The constructor stores both the name and the Account as given and does not check that they
     * agree.
     */
    public final Account account;

    public AccountEventsRequest(int versionCode, int eventIndex, String accountName, Account account) {
        this.versionCode = versionCode;
        this.eventIndex = eventIndex;
        this.accountName = accountName;
        this.account = account;
    }
}
