/*
 * An immutable registration entry, made from parcels through CREATOR.
 */
package auth.parcel;

/** A registration entry: version, provider and registration data. */
public final class RegisterParams {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(0);

    public final int majorVersion;
    public final String providerId;
    public final byte[] version;
    public final String registrationData;

    public RegisterParams(int majorVersion, String providerId, byte[] version, String registrationData) {
        this.majorVersion = majorVersion;
        this.providerId = providerId;
        // The byte array is kept as given without copying.
        this.version = version;
        this.registrationData = registrationData;
    }
}
