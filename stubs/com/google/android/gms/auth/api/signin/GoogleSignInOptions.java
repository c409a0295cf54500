// Stand-in for Google Play services: the options a Google sign-in is requested with.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.parcel.TypedParcelCreator;
import extension.ExtensionBundle;

/**
 * Public fields set by a public constructor here; Play services builds options through
 * GoogleSignInOptions.Builder, offers DEFAULT_SIGN_IN, and reads them through getters such as
 * getScopes() and getServerClientId().
 */
public final class GoogleSignInOptions {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(13);

    public final int versionCode;
    public final List<Scope> scopes;
    public final Account account;
    public final boolean idTokenRequested;
    public final boolean serverAuthCodeRequested;
    public final boolean forceCodeForRefreshToken;
    public final String serverClientId;
    public final String hostedDomain;
    public final Map<Integer, ExtensionBundle> extensions;
    public final String logSessionId;

    public GoogleSignInOptions(int versionCode, List<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map<Integer, ExtensionBundle> extensions, String logSessionId) {
        this.versionCode = versionCode;
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = extensions;
        this.logSessionId = logSessionId;
    }

    /** The extensions keyed by their type; a null list gives an empty map. */
    public static Map<Integer, ExtensionBundle> j(List<ExtensionBundle> list) {
        Map<Integer, ExtensionBundle> map = new HashMap<>();
        if (list != null) {
            for (ExtensionBundle extension : list) {
                map.put(extension.type, extension);
            }
        }
        return map;
    }
}
