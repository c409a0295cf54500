/*
 * An immutable record of a started TOTP enrollment, made by the constructor, which keeps the auth
 * instance that began it along with the secret and its code settings.
 */
package auth;

import com.google.firebase.auth.FirebaseAuth;

/** The secret of a started TOTP enrollment, with the auth instance that started it. */
public class TotpSecretInfo {
    public final String secretKey;
    public final String hashingAlgorithm;
    /**
     * codeLength and codeIntervalSeconds are both ints and sit next to each other in the
     * constructor, so swapping them compiles without error.
     */
    public final int codeLength;
    public final int codeIntervalSeconds;
    public final long enrollmentDeadline;
    public final String sessionInfo;
    /**
     * The auth instance is kept by reference, so this object keeps it reachable for as long as the
     * object lives.
     */
    public final FirebaseAuth auth;

    public TotpSecretInfo(String secretKey, String hashingAlgorithm, int codeLength, int codeIntervalSeconds,
            long enrollmentDeadline, String sessionInfo, FirebaseAuth auth) {
        this.secretKey = secretKey;
        this.hashingAlgorithm = hashingAlgorithm;
        this.codeLength = codeLength;
        this.codeIntervalSeconds = codeIntervalSeconds;
        this.enrollmentDeadline = enrollmentDeadline;
        this.sessionInfo = sessionInfo;
        this.auth = auth;
    }
}
