/*
 * Connects to Google Play Billing when the activity is created, queries details for the listed
 * in-app products and publishes the price, title and description of "vipversion_new" to
 * billingViewModel. Purchases come from queryPurchases (after setup and on every resume) and from
 * the purchase-update listener. processPurchases keeps only PURCHASED entries with a valid RSA
 * signature, acknowledges those not yet acknowledged and hands each to handlePurchase, which turns
 * ads off and reports revenue. A LifecycleResumed value on billingViewModel.eventState starts the
 * purchase flow with the cached product details. onDestroy ends the connection and clears the
 * cached client, price and details, so later calls through safe calls do nothing.
 */
package app.activity.jobs

import android.os.Bundle
import android.util.Base64
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import ads.AdStateRenderer
import ads2.AdsViewModel
import app.viewmodel.SettingsViewModel
import app.state.BillingState
import app.state.LifecycleSignal
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.yandex.metrica.Revenue
import com.yandex.metrica.YandexMetrica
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("unused" )
abstract class BillingActivityAbs : ActivityAbs(){

    companion object {

        /**
         * ConnectionListener still queries this list as INAPP product ids; handlePurchase accepts
         * a wider set of ids.
         */
        @Deprecated("")
        @JvmField
        val productSkuAdFreeList: List<String> = listOf("noads", "norewarded", "noadsandrewarded", "premiumtest", "vipversion_new")

    }

    /**
     * Holds settingsState, which receives the store screen's price, title and description, and
     * eventState, whose LifecycleResumed value starts the purchase flow.
     */
    val billingViewModel by viewModels<SettingsViewModel> { viewModelFactory() }

    /** The fragments' secondaryViewModel: its contentLiveData asks for rewarded ads (AdStateRenderer). */
    val adsViewModel by viewModels<AdsViewModel> { viewModelFactory() }

    /**
     * Built in onCreate and set to null in onDestroy; every use is a safe call, so billing calls
     * made after destruction do nothing.
     */
    private var billingClient: BillingClient? = null

    /**
     * Set only by the product-details query for "vipversion_new" with a one-time offer; while it
     * is null, renderBillingState launches no purchase flow.
     */
    private var productDetails: ProductDetails? = null

    /**
     * Currency of the cached offer; Currency.getInstance in handlePurchase needs it to be a valid
     * ISO 4217 code.
     */
    private var currencyCode: String? = null

    /**
     * Price in micros, for example 1.99 is 1_990_000; while it is null, handlePurchase skips the
     * revenue report.
     */
    private var priceMicros: Long? = null

    // USER_CANCELED and other codes are logged, ITEM_ALREADY_OWNED queries purchases again,
    // SERVICE_DISCONNECTED reconnects; OK processes the purchases.
    private val purchasesUpdatedListener = PurchasesUpdateListener(this)

    /**
     * Reconnects when the service drops and, after a successful setup, starts the product-details
     * query and the purchase query.
     */
    class ConnectionListener(

        private val owner: BillingActivityAbs

    ) : BillingClientStateListener {

        override fun onBillingServiceDisconnected() {

            Log.d("Billing", "onBillingServiceDisconnected")
            // This only starts a new connection while the client exists and is not ready; after
            // onDestroy it does nothing.
            owner.connectToPlayBillingService()

        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {

            when (billingResult.responseCode) {

                BillingClient.BillingResponseCode.OK -> {

                    Log.d("Billing", "onBillingSetupFinished successfully")

                    // Each id becomes one INAPP product entry, so the five ids go out in a single
                    // query.
                    val products = productSkuAdFreeList.map { sku ->

                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(sku)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()

                    }

                    val queryProductDetailsParams: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                        .setProductList(products)
                        .build()

                    // Only "vipversion_new" with a one-time offer is used: its price, title and
                    // description go to the store screen, and its details start the purchase flow.
                    owner.billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { result, product ->
                        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                            Log.d("Billing", "querySkuDetailsAsync = $product")
                            product.filter { it.productId == "vipversion_new" }.forEach { details ->
                                val offer = details.oneTimePurchaseOfferDetails ?: return@forEach
                                // The state is set through runOnUiThread so it lands on the main
                                // thread, while the fields below are written straight from the
                                // query callback.
                                owner.runOnUiThread {
                                    owner.billingViewModel.settingsState.value =
                                        BillingState(offer.formattedPrice, details.title, details.description)
                                }
                                owner.currencyCode = offer.priceCurrencyCode
                                owner.priceMicros = offer.priceAmountMicros
                                owner.productDetails = details
                            }
                        } else {
                            Log.e("Billing", result.debugMessage)
                        }
                    }

                    // Runs without waiting for the details query, so a purchase found here can
                    // reach handlePurchase while priceMicros is still null, and then no revenue is
                    // reported.
                    owner.queryPurchases()

                }
                // Billing unavailable is only logged; no reconnect is tried.
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                    Log.d("Billing", billingResult.debugMessage)
                }
                else -> {
                    Log.d("Billing", billingResult.debugMessage)
                }
            }

        }

    }

    private val billingStateListener = ConnectionListener(this)

    private suspend fun sendAnalyticStateCoroutine(){ eventRepository().sendEvPurchase() }

    /**
     * The INAPP query is always sent. The SUBS query is sent only when the synchronous feature
     * check returns OK. The listeners get 0 for the INAPP query and 1 for the SUBS query.
     */
    fun queryPurchases() {

        Log.d("Billing", "queryPurchasesAsync called")

        var areSubscriptionsSupported = false

        billingClient?.queryPurchasesAsync(

            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build(),
            PurchasesQueryListener(this, 0)
        )

        // With a null client the response code is null and falls to the logging branch. A
        // disconnected service starts a reconnect and skips the SUBS query this time.
        val billingResult = billingClient?.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        when (billingResult?.responseCode) {

            BillingClient.BillingResponseCode.OK -> { areSubscriptionsSupported = true }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {

                connectToPlayBillingService()

            }

            else -> { Log.d("Billing", "isSubscriptionSupported() error: ${billingResult?.debugMessage}") }

        }

        if (areSubscriptionsSupported) {

            billingClient?.queryPurchasesAsync(

                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build(),
                PurchasesQueryListener(this, 1)
            )

        }

    }

    /**
     * Two passes: the first keeps signed PURCHASED entries and only logs PENDING ones, so pending
     * purchases grant nothing. The second pass acknowledges where needed. The input is a Set, so
     * equal purchases are handled once.
     */
    fun processPurchases(purchases: Set<Purchase>) {

        Log.d("Billing", "processPurchases called")

        val validPurchases = HashSet<Purchase>(purchases.size)

        purchases.forEach { purchase ->

            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

                Log.d("Billing", "processPurchases newBatch content $purchases")
                val isSignatureValid = verifyValidSignature(purchase.originalJson, purchase.signature)

                if (isSignatureValid) validPurchases.add(purchase)

            }else if (purchase.purchaseState == Purchase.PurchaseState.PENDING){
                // Reads the first product id, so the purchase is expected to list at least one.
                Log.d("Billing", "Received a pending purchase of SKU: ${purchase.products[0]}")
            }
        }

        validPurchases.forEach { purchase ->

            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // For a purchase that is not yet acknowledged, handlePurchase runs only inside the
                // acknowledge callback, after the request completes.
                billingClient?.acknowledgePurchase(acknowledgePurchaseParams) { handlePurchase(purchase) }
            } else {
                handlePurchase(purchase)
            }

        }

    }

    /**
     * Only the first product id is matched against the accepted ids. Because of the isBannerHidden
     * check, the grant, analytics and revenue report happen once: later purchases or repeated
     * queries find the flag set and do nothing.
     */
    fun handlePurchase(purchase: Purchase){

        val productId = purchase.products[0]

        if (!(
            productId == "premium_full" ||
            productId == "subscription2019" ||
            productId == "noads" ||
            productId == "premiumtest" ||
            productId == "premium_subscription" ||
            productId == "norewarded" ||
            productId == "noadsandrewarded" ||
            productId == "vipversion_new"
        )) return

        if (!analytics.isBannerHidden){

            Log.d("Billing", "Ads Free = ${analytics.isBannerHidden}")

            analytics.isBannerHidden = true

            val repository = mainViewModel()

            // Saved on the view model's own scope so the write can outlive this activity. The
            // analytics send below is tied to the activity lifecycle.
            repository.setAdCancelBuy(true)

            // Launched on lifecycleScope, so it is cancelled if the activity is destroyed before
            // the event is sent.
            lifecycleScope.launch { sendAnalyticStateCoroutine() }

            val yandexReceipt = Revenue.Receipt.newBuilder()
                .withData(purchase.originalJson)
                .withSignature(purchase.signature)
                .build()

            // currencyCode comes from the same offer as priceMicros, so both are set together by
            // the details query.
            priceMicros?.let {

                val revenue = Revenue.newBuilderWithMicros(it, Currency.getInstance(currencyCode))
                    .withProductID(purchase.products[0])
                    .withQuantity(2)
                    .withReceipt(yandexReceipt)
                    .withPayload("{\"source\":\"Google Play\"}") // pass some json as payload
                    .build();

                YandexMetrica.reportRevenue(revenue)

            }

        }

    }

    /**
     * Returns false for empty data or a null or empty signature. Otherwise it decodes the embedded
     * X.509 RSA public key and checks a SHA1withRSA signature over the UTF-8 bytes of the purchase
     * JSON. A missing algorithm is rethrown as RuntimeException and a bad key spec as IOException.
     * An invalid key, a signature error or bad Base64 (IllegalArgumentException) all fall through
     * to false.
     */
    private fun verifyValidSignature(signedData: String, signature: String?): Boolean {

        if (signedData.isEmpty() || signature.isNullOrEmpty()) return false

        val base64Key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArwl13/ORqI8gFolGG3A7A+NrhtOqhIwwAfzDCaxrPdLNKV1goLpur4xigtcmLgzrlvWE+IQTnDuJQQTvZeYfCv+r3dRElCaTyXYGAf9WodF0zRFxE0v/tVxlEre+1ilNriCgNgs6n7XbAVDa2FfjQk19mkr/fyB48gjj+YHJh1rpoc0XTgEkK9T2XbnrKtCOfD2NtBeQnUISZuOmAxv60CVTL5/95g2kB2xlauPl1Ctw6nxvMjQaQEp0gHMJftUguUBSelF7GkiroO49eykJYAcB1sXmUZjgA38FNlaKh8Ym7lGEC+9uBA8IMJh7XU7mf8Wm+YdpEKaYSFuFf9scHQIDAQAB"
        try {

            val decodedKey: ByteArray = Base64.decode(base64Key, Base64.DEFAULT)
            val keyFactory = KeyFactory.getInstance("RSA")
            val key: PublicKey = keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))

            val sig: Signature = Signature.getInstance("SHA1withRSA")
            sig.initVerify(key)
            sig.update(signedData.toByteArray())
            return sig.verify(Base64.decode(signature, Base64.DEFAULT))

        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
        } catch (e: InvalidKeySpecException) {
            throw IOException("Invalid key specification: $e")
        } catch (e: SignatureException) {
        } catch (e: IllegalArgumentException) {}

        return false
    }

    /**
     * Returns true only when a connection attempt was started. It returns false when the client is
     * null (before onCreate or after onDestroy) or already ready. The outcome arrives later
     * through ConnectionListener.
     */
    fun connectToPlayBillingService(): Boolean {

        Log.d("Billing", "connectToPlayBillingService")
        // The local copy lets the null and isReady checks apply to the same client that the
        // coroutine uses, even if the property changes.
        val billingClient = billingClient
        if (billingClient != null && !billingClient.isReady){

            lifecycleScope.launch(Dispatchers.IO) { billingClient.startConnection(billingStateListener) }
            return true
        }

        return false

    }

    /**
     * The client must be built before connectToPlayBillingService, which returns false while it is
     * null. The purchase-update listener can only be attached at build time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        Log.d("Billing", "startDataSourceConnections")


        // Initialize a new instance of BillingClient
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(purchasesUpdatedListener)
            .build()

        // Start the connection after initializing the billing client
        connectToPlayBillingService()

        //Subscribe to external events
        billingViewModel.eventState.observe(this) { state -> renderBillingState(state) }

        // Locked items ask for a rewarded ad and unlock when it rewards.
        adsViewModel.contentLiveData.observe(this, AdStateRenderer(this))

    }

    /**
     * LifecycleResumed is treated as a one-shot request: eventState is reset to LifecyclePaused
     * first, so when the observer later gets the current value again, it sees Paused and launches
     * nothing.
     */
    private fun renderBillingState(state: LifecycleSignal){

        when (state) {

            LifecycleSignal.LifecycleResumed -> {

                billingViewModel.eventState.value = LifecycleSignal.LifecyclePaused

                productDetails?.let {

                    val productDetailsParamsList = listOf(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(it)
                        .build()
                    )

                    val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build()
                    billingClient?.launchBillingFlow(this, billingFlowParams)

                }

            }

            LifecycleSignal.LifecyclePaused -> {}
        }
    }

    override fun onDestroy() {

        // Ending the connection and clearing the caches before super.onDestroy makes pending
        // callbacks and later calls find null and skip their work.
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
        // Purchases are queried again on every resume, so purchases finished while the activity
        // was paused or outside the app are still processed.
        queryPurchases()

    }

}
