/*
 * GoogleSignInHandler maps indices 0 to 8 onto these methods in this order. Any method may throw,
 * and the handler turns the exception into an error reply instead of letting it escape.
 */
package googlesignin;

import java.util.List;

/** The GoogleSignIn host calls, in the order of their channels. */
public interface GoogleSignInApi {
    void init(Object params) throws Exception;

    Object signInSilently() throws Exception;

    Object signIn() throws Exception;

    String getAccessToken(String email, Boolean shouldRecoverAuth) throws Exception;

    void signOut() throws Exception;

    void disconnect() throws Exception;

    Boolean isSignedIn() throws Exception;

    void clearAuthCache(String token) throws Exception;

    Boolean requestScopes(List<String> scopes) throws Exception;
}
