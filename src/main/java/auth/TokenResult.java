/*
 * An immutable ID token result whose optional parts are boxed so that they can be null.
 */
package auth;

import java.util.Map;

/** An ID token; expiresAtMillis and claims are null when not known. */
public class TokenResult {
    public final String token;
    /**
     * A Long rather than a long, so callers must check for null before unboxing it.
     */
    public final Long expiresAtMillis;
    public final Map<String, Object> claims;

    public TokenResult(String token, Long expiresAtMillis, Map<String, Object> claims) {
        this.token = token;
        this.expiresAtMillis = expiresAtMillis;
        this.claims = claims;
    }
}
