// Stand-in for Google Play services' OnSuccessListener, the callback a Task hands its outcome to.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
