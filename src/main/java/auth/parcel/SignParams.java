/*
 * An immutable sign entry with extra info, a challenge and a token, made from parcels through
 * CREATOR.
 */
package auth.parcel;

/** A sign entry: extra info, challenge and token. */
public final class SignParams {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(2);

    /**
     * ExtraInfo keeps no fields, so this reference only records that the object was present.
     */
    public final ExtraInfo extraInfo;
    public final String challenge;
    public final String token;

    public SignParams(ExtraInfo extraInfo, String challenge, String token) {
        this.extraInfo = extraInfo;
        this.challenge = challenge;
        this.token = token;
    }
}
