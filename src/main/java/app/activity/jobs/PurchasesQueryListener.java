package app.activity.jobs;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import checks.NullChecks;

import collections.CollectionUtils;

public final class PurchasesQueryListener implements PurchasesResponseListener {

    /**
     * 0 selects the in-app log label; any other value is logged as subscriptions.
     */
    public final int queryType;
    public final BillingManager owner;

    // Constructors
    public PurchasesQueryListener(final BillingManager owner, final int queryType) {
        super();
        this.queryType = queryType;
        this.owner = owner;
    }

    @Override
    public final void onQueryPurchasesResponse(final BillingResult billingResult, final List<Purchase> purchases) {

        // Both branches do the same work and differ only in the log label, so adding a type only
        // needs a new label.
        switch (queryType) {

            case 0 -> {

                final BillingManager owner = this.owner;
                NullChecks.checkParameter(owner, "this$0");
                NullChecks.checkParameter(billingResult, "<anonymous parameter 0>");
                NullChecks.checkParameter(purchases, "list");
                Log.d("Billing", "queryPurchasesAsync INAPP results: " + purchases.size());
                // The response code is never inspected: the list is converted to a set and
                // processed whatever the result.
                owner.processPurchases(CollectionUtils.toSet(purchases));

                return;
            }

            default -> {

                final BillingManager owner = this.owner;
                NullChecks.checkParameter(owner, "this$0");
                NullChecks.checkParameter(billingResult, "<anonymous parameter 0>");
                NullChecks.checkParameter(purchases, "list");
                Log.d("Billing", "queryPurchasesAsync SUBS results: " + purchases.size());
                owner.processPurchases(CollectionUtils.toSet(purchases));

                return;
            }
        }
    }
}
