// Stand-in for Google Play services' OnFailureListener, the callback a Task hands its outcome to.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
