/*
 * Wraps a Play Billing client around the one subscription product id held in key, and reports
 * progress to the host through a callback of BillResult values. Building the object starts the
 * connection. When setup finishes, the client either reports an existing purchased subscription as
 * complete, or fetches the product details, stores them in skuka and asks the host to refresh its
 * price text. startSubscription can launch the purchase flow only once those details exist.
 * Purchases that reach onPurchasesUpdated are acknowledged, and a successful acknowledgement
 * reports completion.
 */
package wipe.lambda.fervor236kjh.activitybillmuray

import android.app.Activity
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

class BillMurrayClient(val activity: Activity, val callback: (BillResult) -> Unit) :
    PurchasesUpdatedListener,
    BillingClientStateListener,
    AcknowledgePurchaseResponseListener,
    SkuDetailsResponseListener {

    private var client: BillingClient
    /**
     * Stays null until onSkuDetailsResponse finds the matching product, and both startSubscription
     * and the host's price text fall back when it is null.
     */
    var skuka: SkuDetails? = null
    val key = "mypurchasekey"

    init {
        client = BillingClient.newBuilder(activity)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        // Connecting is asynchronous, and the outcome arrives in onBillingSetupFinished on this
        // same object, which is also the registered purchases listener.
        client.startConnection(this)
    }

    override fun onBillingSetupFinished(billRes: BillingResult) {
        // Because of short-circuiting, cached purchases are read only when setup returned OK; any
        // other code, or no active purchase, falls through to the details query.
        if (checkResult(billRes) && isAlreadySubscribes()) {
            callback(BillResult.SUBSCRIPTION_COMPLETE)
        } else {
            client.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder()
                    .setType(BillingClient.SkuType.SUBS)
                    .setSkusList(listOf(key))
                    .build(),
                this
            )
        }
    }

    override fun onBillingServiceDisconnected() {
    }

    override fun onSkuDetailsResponse(res: BillingResult, det: MutableList<SkuDetails>?) {
        if (checkResult(res) && det != null) {
            for (details in det) {
                // Every matching entry overwrites skuka and fires the callback, so the host is
                // notified once per match.
                if (details.sku == key) {
                    skuka = details
                    callback(BillResult.SUBSCRIPTION_UPDATE_TEXT)
                }
            }
        }
    }

    private fun checkResult(res: BillingResult): Boolean {
        return res.responseCode == BillingClient.BillingResponseCode.OK
    }

    private fun isAlreadySubscribes(): Boolean {
        val result = client.queryPurchases(BillingClient.SkuType.SUBS)
        // A null purchase list is treated as empty, which gives false.
        for (purchase in result.purchasesList.orEmpty()) {
            // Pending purchases don't count; only the PURCHASED state qualifies.
            if (key in purchase.skus && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                return true
            }
        }
        return false
    }

    fun startSubscription() {
        skuka?.let {
            client.launchBillingFlow(
                activity,
                BillingFlowParams.newBuilder()
                    .setSkuDetails(it)
                    .build()
            )
        } ?: run {
            Toast.makeText(activity, "Sku empty", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            if (purchases != null) {
                for (purchase in purchases) {
                    if (key in purchase.skus && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        // An acknowledgement is requested for each qualifying purchase in the
                        // batch, and each reply arrives separately, so completion can be reported
                        // more than once.
                        client.acknowledgePurchase(
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build(), this
                        )
                    }
                }
            }
        }
    }

    override fun onAcknowledgePurchaseResponse(rezultat: BillingResult) {
        if (rezultat.responseCode == BillingClient.BillingResponseCode.OK) {
            // A failed acknowledgement sends no callback, and the host stays on its current
            // screen.
            callback(BillResult.SUBSCRIPTION_COMPLETE)
        }
    }
}
