// Stand-in for Firebase Auth's entry point; the code only hands an instance on.
package com.google.firebase.auth;

public class FirebaseAuth {
}
