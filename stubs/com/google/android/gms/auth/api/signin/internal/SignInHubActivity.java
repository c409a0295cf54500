// Stand-in for Google Sign-In's hub activity, which runs the sign-in flow.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

/**
 * Its body is empty, unlike the Play services activity.
 */
public class SignInHubActivity extends Activity {
}
