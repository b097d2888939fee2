/*
 * Receives the results of an asynchronous purchase query and passes them to the owning billing
 * activity. queryType 0 marks the query as in-app and any other value as subscriptions, but that
 * only changes the log text. Both branches turn the list into a set and give it to
 * processPurchases, without checking the billing result.
 */
package app.activity.jobs;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class PurchasesQueryListener implements PurchasesResponseListener {

    /**
     * Only chooses the log label: 0 for in-app results, anything else for subscriptions.
     */
    public final int queryType;
    public final BillingActivityAbs owner;

    // Constructors
    public PurchasesQueryListener(final BillingActivityAbs owner, final int queryType) {
        super();
        this.queryType = queryType;
        this.owner = owner;
    }

    @Override
    public final void onQueryPurchasesResponse(final BillingResult billingResult, final List<Purchase> purchases) {

        switch (queryType) {

            case 0 -> {

                final BillingActivityAbs owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(purchases, "list");
                Log.d("Billing", "queryPurchasesAsync INAPP results: " + purchases.size());
                // toSet collapses equal purchases and keeps the order of first appearance, so
                // processPurchases gets each purchase once.
                owner.processPurchases(CollectionsKt.toSet(purchases));

                return;
            }

            default -> {

                final BillingActivityAbs owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(purchases, "list");
                Log.d("Billing", "queryPurchasesAsync SUBS results: " + purchases.size());
                // Same handling as the in-app branch, so subscription results reach the owner by
                // the same path.
                owner.processPurchases(CollectionsKt.toSet(purchases));

                return;
            }
        }
    }
}
