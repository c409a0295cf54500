/*
 * Groups a status code with a token holder and a d0_2 value, all stored as passed. Instances of
 * this type are read from parcels through CREATOR.
 */
package signin;

import com.google.android.gms.common.internal.d0_2;

import auth.parcel.ParcelableCreator;
import common.TokenHolder;

/** A status code with a token holder and challenge data. */
public final class ChallengeResult {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(7);

    public final int statusCode;
    public final TokenHolder tokenHolder;
    public final d0_2 challengeData;

    public ChallengeResult(int statusCode, TokenHolder tokenHolder, d0_2 challengeData) {
        this.statusCode = statusCode;
        this.tokenHolder = tokenHolder;
        this.challengeData = challengeData;
    }
}
