// Stand-in for Google sign-in's client: silent sign-in fails, sign-out succeeds, and the sign-in
// screen is an intent that nothing here answers, so its result is the failure of GoogleSignIn.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    public Task<GoogleSignInAccount> silentSignIn() {
        return Task.failed(new ApiException(GoogleSignIn.SIGN_IN_REQUIRED));
    }

    public Task<Void> signOut() {
        return Task.succeeded(null);
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
