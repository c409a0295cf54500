// Stand-in for Firebase Auth's base type of a backend response.
package com.google.android.gms.internal.firebase_auth_api;

public class zzahs {
}
