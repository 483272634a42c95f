// Stand-in for the in-app purchase of 999 credits through the store (MainActivity.billing).
// The store answers but nobody pays: a launched purchase ends unpaid and grants nothing. Only a
// test's own call to approveNextPurchase lets the next purchase succeed, and then the grant that
// the owner handed in runs.
package com.melnedor.retro_super_cobra_arcade_game;

import android.util.Log;

class Billing {
    private final Runnable onPurchased;
    private boolean approved;

    Billing(Runnable onPurchased) {
        this.onPurchased = onPurchased;
    }

    boolean isReady() {
        return true;
    }

    void launchPurchase() {
        if (!approved) {
            Log.i("Billing", "purchase not paid");
            return;
        }
        approved = false;
        onPurchased.run();
    }

    void approveNextPurchase() {
        approved = true;
    }
}
