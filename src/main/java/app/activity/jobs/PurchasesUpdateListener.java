/*
 * Reacts to purchase updates from the billing client on behalf of the owning billing activity.
 * Every update is first reported to MyTracker, and then the billing response code decides what
 * happens. OK passes the purchases on for processing, item-already-owned queries purchases again,
 * and service-disconnected reconnects. Item-not-owned and all other codes are only logged.
 */
package app.activity.jobs;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.my.tracker.MyTracker;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class PurchasesUpdateListener implements PurchasesUpdatedListener {

    public final BillingActivityAbs owner;

    // Constructors
    public PurchasesUpdateListener(final BillingActivityAbs owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onPurchasesUpdated(final BillingResult billingResult, List<Purchase> purchases) {

        final BillingActivityAbs owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Reported before the switch, so failed and cancelled updates are tracked too.
        MyTracker.onPurchasesUpdated(billingResult.getResponseCode(), purchases);
        switch (billingResult.getResponseCode()) {
            default: {
                // Any code not handled below, such as a user cancel, is only logged with its debug
                // message.
                Log.i("Billing", billingResult.getDebugMessage());

                return;
            }

            case 0: {
                // An OK result can still come with a null list, and then there is nothing to
                // process.
                if (purchases != null) {
                    owner.processPurchases(CollectionsKt.toSet(purchases));
                }

                return;
            }

            case 8: {
                Log.d("Billing", "Item Not Owned");

                return;
            }

            case 7: {
                Log.d("Billing", billingResult.getDebugMessage());
                // An already-owned item is not in this update, so purchases are queried again to
                // pick it up.
                owner.queryPurchases();

                return;
            }

            case -1: {
                // The service dropped the connection, so the owner reconnects; the purchase is not
                // retried here.
                owner.connectToPlayBillingService();

                return;
            }
        }
    }
}
