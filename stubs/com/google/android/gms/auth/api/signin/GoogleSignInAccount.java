// Stand-in for Google sign-in's account; the game only passes it on.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
