/*
 * The message form of app options, with every field final. It has an authDomain, which
 * FirebaseOptions has no field for. Its field order also differs from FirebaseOptions, so any
 * conversion between the two must match fields by name. A null field here still has to be handled
 * wherever the message is turned into FirebaseOptions.
 */
package firebasecore;

/** Firebase options as the Dart side sends and receives them; any field may be null. */
public final class FirebaseOptionsMessage {
    public final String apiKey;
    public final String appId;
    public final String databaseURL;
    public final String messagingSenderId;
    public final String projectId;
    public final String storageBucket;
    public final String trackingId;
    public final String authDomain;

    public FirebaseOptionsMessage(String apiKey, String appId, String databaseURL, String messagingSenderId,
            String projectId, String storageBucket, String trackingId, String authDomain) {
        this.apiKey = apiKey;
        this.appId = appId;
        this.databaseURL = databaseURL;
        this.messagingSenderId = messagingSenderId;
        this.projectId = projectId;
        this.storageBucket = storageBucket;
        this.trackingId = trackingId;
        this.authDomain = authDomain;
    }
}
