/*
 * Drives Google Play in-app billing for an activity. onCreate builds a BillingClient and starts a
 * connection, and the connection's setup callback queries product details and owned purchases.
 * onResume queries owned purchases again. Purchases from the update listener go to
 * processPurchases, which keeps purchased items whose signature verifies, acknowledges any that
 * are not yet acknowledged, and then hands them to handlePurchase to switch the ad state and
 * report revenue. A purchase flow starts when the view model's state becomes Loading, using
 * productDetails. The client and the cached product fields live between onCreate and onDestroy.
 */
package ads

import android.os.Bundle
import android.util.Base64
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.billing.BillingActivityState
import app.input.CallbackDispatcher
import app.viewmodel.StateViewModel
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.yandex.metrica.Revenue
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Currency

/**
 * Abstract, so it is used only through a subclass; each nested listener holds a reference back to
 * this instance.
 */
abstract class BillingActivity : BaseActivity() {

    /**
     * Created lazily from viewModelFactory; its state LiveData drives renderBillingState.
     */
    private val viewModel by viewModels<StateViewModel> { viewModelFactory }
    /**
     * Nullable so that every billing call after onDestroy is skipped through the safe-call
     * operator.
     */
    var billingClient: BillingClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("Billing", "startDataSourceConnections")
        // The client must have pending purchases enabled; purchasesListener receives every
        // purchase update for the life of this client.
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(purchasesListener)
            .build()
        // Runs after billingClient is assigned, because connectToPlayBillingService returns false
        // and does nothing while the client is null.
        connectToPlayBillingService()
        // Observing with this activity as owner stops delivery once it is destroyed.
        viewModel.state.observe(this@BillingActivity) {
            renderBillingState(it)
        }
    }

    override fun onDestroy() {
        // The field is nulled after the connection ends, so listener callbacks that arrive late
        // find null and skip their billing calls.
        billingClient?.endConnection()
        billingClient = null
        currencyCode = null
        priceMicros = null
        productDetails = null
        Log.d("Billing", "endDataSourceConnections")
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Picks up purchases completed while the activity was in the background.
        queryPurchases()
    }

    /**
     * Read by handlePurchase, which reports revenue only when priceMicros is non-null; in that
     * case currencyCode must be a valid ISO 4217 code, or Currency.getInstance throws.
     */
    var priceMicros: Long? = null
    var currencyCode: String? = null
    /**
     * The product that renderBillingState offers in the purchase flow; while it is null, a Loading
     * state launches nothing.
     */
    var productDetails: ProductDetails? = null

    /**
     * Must exist before onCreate passes it to the client builder; property initialisers run at
     * construction, which guarantees this.
     */
    private val purchasesListener = PurchaseUpdateListener(this)

    class PurchaseUpdateListener(
        private val billingActivity: BillingActivity
    ) : PurchasesUpdatedListener {
        override fun onPurchasesUpdated(
            billingResult: BillingResult,
            purchases: MutableList<Purchase>?
        ) {
            with(billingResult) {
                when (responseCode) {
                    // toSet collapses duplicate Purchase entries before they are processed.
                    BillingClient.BillingResponseCode.OK -> {
                        Log.d("Billing", "onPurchasesUpdated OK")
                        if (purchases == null) Log.d("Billing", "onPurchasesUpdated: null purchase list")
                        else billingActivity.processPurchases(purchases.toSet())
                    }
                    BillingClient.BillingResponseCode.USER_CANCELED -> Log.i("Billing", "User canceled the purchase")
                    // The local view of owned items may be stale, so owned purchases are fetched
                    // again.
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        Log.i("Billing", "The user already owns this item")
                        billingActivity.queryPurchases()
                    }
                    BillingClient.BillingResponseCode.ERROR -> Log.e("Billing", "onPurchasesUpdated: $responseCode $debugMessage")
                    else -> Log.d("Billing", "BillingResult [$responseCode]: $debugMessage")
                }
            }
        }
    }

    /**
     * Shared by every connection attempt, including the reconnect started from
     * onBillingServiceDisconnected.
     */
    private val connectionListener = ConnectionListener(this)

    class ConnectionListener(private val billingActivity: BillingActivity) : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    Log.d("Billing", "onBillingSetupFinished successfully")
                    // One INAPP product entry is built per legacy id, so the five ids produce one
                    // query for five products.
                    val productList = mutableListOf<QueryProductDetailsParams.Product>()
                    for (productId in LEGACY_PRODUCT_IDS) {
                        val product = QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                        productList.add(product)
                    }
                    val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build()
                    // The details arrive asynchronously at CallbackDispatcher, not here.
                    billingActivity.billingClient?.queryProductDetailsAsync(
                        queryProductDetailsParams, CallbackDispatcher(billingActivity)
                    )
                    // Owned purchases are queried only after a successful setup; on any other
                    // result nothing more happens until a later reconnect or onResume.
                    billingActivity.queryPurchases()
                }
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                    Log.d("Billing", billingResult.debugMessage)
                }
                else -> {
                    Log.d("Billing", billingResult.debugMessage)
                }
            }
        }

        override fun onBillingServiceDisconnected() {
            Log.d("Billing", "onBillingServiceDisconnected")
            // Reconnects on every disconnect; connectToPlayBillingService skips the attempt while
            // the client is null or already ready.
            billingActivity.connectToPlayBillingService()
        }
    }

    /**
     * Returns true when a connection attempt is launched, and false when the client is null or
     * already ready. startConnection is launched on the IO dispatcher inside lifecycleScope.
     */
    fun connectToPlayBillingService(): Boolean {
        Log.d("Billing", "connectToPlayBillingService")
        return billingClient?.takeUnless { it.isReady }?.let { client ->
            lifecycleScope.launch(Dispatchers.IO) {
                client.startConnection(connectionListener)
            }
            true
        } ?: false
    }

    /**
     * Keeps only PURCHASED items with a verified signature. PENDING items are only logged, and
     * items in any other state are dropped. handlePurchase runs right away for an already
     * acknowledged purchase, and otherwise only after the acknowledgement succeeds.
     */
    fun processPurchases(purchases: Set<Purchase>) {
        Log.d("Billing", "processPurchases called")
        // Sized to the input, which is the largest the set can become.
        val validPurchases = HashSet<Purchase>(purchases.size)
        for (purchase in purchases) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                Log.d("Billing", "processPurchases newBatch content $purchases")
                if (isSignatureValid(purchase)) {
                    validPurchases.add(purchase)
                }
            } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                Log.d("Billing", "Received a pending purchase of SKU: ${purchase.products[0]}")
            }
        }
        validPurchases.forEach { purchase ->
            if (!purchase.isAcknowledged) {
                val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // If billingClient is null here, the acknowledgement is skipped and handlePurchase
                // never runs for this purchase.
                billingClient?.acknowledgePurchase(acknowledgeParams, AcknowledgeListener(this, purchase))
            } else {
                handlePurchase(purchase)
            }
        }
    }

    /**
     * Carries the purchase so that the asynchronous acknowledgement result can be tied back to it;
     * a failed acknowledgement is only logged.
     */
    class AcknowledgeListener(
        private val billingActivity: BillingActivity,
        private val purchase: Purchase
    ) : AcknowledgePurchaseResponseListener {
        override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d("Billing", "onAcknowledgePurchaseResponse OK")
                billingActivity.handlePurchase(purchase)
            } else {
                Log.d("Billing", "onAcknowledgePurchaseResponse Error ${billingResult.responseCode} ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Matches only on the first product id and ignores ids outside the list. The branch body runs
     * only while isBannerVisible is false and sets it to true, so repeated deliveries of matching
     * purchases change nothing once it is true.
     */
    private fun handlePurchase(newPurchase: Purchase) {
        when (newPurchase.products[0]) {
            "premiumtest", "premium_full", "premium_subscription",
            "noads", "norewarded", "noadsandrewarded",
            "vipversion_new", "subscription2019", -> {
                if (!adManager.isBannerVisible) {
                    Log.d("Billing", "Ads Free = ${adManager.isBannerVisible}")
                    adManager.isBannerVisible = true
                    secondViewModel.setAdsCancelState(true)
                    lifecycleScope.launch {
                        analytica.sendAnalytics()
                    }
                    // The receipt carries the raw purchase JSON and its signature into the revenue
                    // report.
                    val receipt = Revenue.Receipt
                        .newBuilder()
                        .withData(newPurchase.originalJson)
                        .withSignature(newPurchase.signature)
                        .build()
                    // With priceMicros null, the ad state is still applied but no revenue is
                    // reported.
                    priceMicros?.let {
                        val revenue = Revenue.newBuilderWithMicros(
                            it, Currency.getInstance(currencyCode)
                        )
                            .withProductID(newPurchase.products[0])
                            .withQuantity(2)
                            .withReceipt(receipt)
                            .withPayload("{\"source\":\"Google Play\"}")
                            .build()
                        YandexMetrica.reportRevenue(revenue)
                    }
                }
            }
            else -> return
        }
    }

    /**
     * Always issues an INAPP query. It issues a SUBS query only when the client reports
     * subscription support, and each query gets its own listener built with 0 or 1.
     */
    fun queryPurchases() {
        Log.d("Billing", "queryPurchasesAsync called")
        billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
            QueryPurchasesListener(this, 0)
        )
        // With billingClient null the result is null and falls to the else branch, so no SUBS
        // query is made.
        val billingResult = billingClient?.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        val isSubscriptionSupported = when (billingResult?.responseCode) {
            // Starts a reconnect and skips the SUBS query for this call; the query runs again
            // after a successful setup, when the connection listener calls queryPurchases.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                connectToPlayBillingService()
                false
            }
            BillingClient.BillingResponseCode.OK -> true
            else -> {
                Log.w("Billing", "isSubscriptionSupported() error: ${billingResult?.debugMessage}")
                false
            }
        }
        if (isSubscriptionSupported) {
            billingClient?.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                QueryPurchasesListener(this, 1)
            )
        }
    }

    // Checks the purchase JSON against its signature using the app's Play public key.
    private fun isSignatureValid(purchase: Purchase): Boolean {
        // Rejects empty data or an empty signature before any cryptographic work.
        if (purchase.originalJson.isEmpty() || purchase.signature.isNullOrEmpty()) return false
        val base64Key =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArwl13/ORqI8gFolGG3A7A+NrhtOqhIwwAfzDCaxrPdLNKV1goLpu" +
                "r4xigtcmLgzrlvWE+IQTnDuJQQTvZeYfCv+r3dRElCaTyXYGAf9WodF0zRFxE0v/tVxlEre+1ilNriCgNgs6n7XbAVDa2FfjQk" +
                "19mkr/fyB48gjj+YHJh1rpoc0XTgEkK9T2XbnrKtCOfD2NtBeQnUISZuOmAxv60CVTL5/95g2kB2xlauPl1Ctw6nxvMjQaQEp0" +
                "gHMJftUguUBSelF7GkiroO49eykJYAcB1sXmUZjgA38FNlaKh8Ym7lGEC+9uBA8IMJh7XU7mf8Wm+YdpEKaYSFuFf9scHQIDAQAB"
        return try {
            // The key text is Base64-decoded with default flags (0) into an X.509 RSA public key.
            val key: PublicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(base64Key, 0)))
            // Verification covers the exact bytes of originalJson, so any change to the JSON makes
            // verify return false.
            val signature: Signature = Signature.getInstance("SHA1withRSA").apply {
                initVerify(key)
                update(purchase.originalJson.toByteArray())
            }
            signature.verify(Base64.decode(purchase.signature, 0))
        } catch (e: NoSuchAlgorithmException) {
            // A missing algorithm is rethrown as an unchecked exception; key errors, signature
            // errors and malformed Base64 below all count as an invalid signature.
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            false
        } catch (e: SignatureException) {
            false
        } catch (e: IllegalArgumentException) {
            false
        } catch (e: InvalidKeySpecException) {
            // Kotlin has no checked exceptions, so this propagates out of processPurchases and the
            // purchase listener.
            throw IOException("Invalid key specification: $e")
        }
    }

    /**
     * Loading is consumed by resetting the state to Idle before the launch, so a LiveData
     * redelivery of the last value does not start a second flow.
     */
    private fun renderBillingState(state: BillingActivityState) {
        when (state) {
            BillingActivityState.Idle -> { }
            BillingActivityState.Loading -> {
                viewModel.state.value = BillingActivityState.Idle
                // With no product details yet, the request is dropped after the reset, and Loading
                // has to be set again.
                productDetails?.let { details ->
                    val params = listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(details)
                            .build()
                    )
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(params)
                        .build()
                    billingClient?.launchBillingFlow(this@BillingActivity, billingFlowParams)
                }
            }
        }
    }

    companion object {
        /**
         * These ids are queried as INAPP products at setup, and each one also appears in
         * handlePurchase's matching list.
         */
        @Deprecated("Legacy product ids")
        val LEGACY_PRODUCT_IDS = listOf(
            "noads", "norewarded", "noadsandrewarded", "premiumtest", "vipversion_new"
        )
    }
}
