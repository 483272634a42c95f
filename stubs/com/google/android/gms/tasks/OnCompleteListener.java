// Stand-in for Google Play services' OnCompleteListener, the callback a Task hands its outcome to.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
