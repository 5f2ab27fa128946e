/*
 * Shows a splash screen whose progress bar fills over about three seconds while a billing
 * connection checks whether the user already holds the subscription named by key. When the bar
 * reaches 100, the activity opens one of two screens based on that check and closes itself. The
 * result passes through dalMoney, which the billing callback sets and chooseNext reads, so if
 * setup has not finished by then, the rejuvenescence17h screen is chosen.
 */
package wipe.lambda.fervor236kjh.package6Mods11jusnc.package12Mods11jusnc

import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import wipe.lambda.fervor236kjh.R
import wipe.lambda.fervor236kjh.activitybillmuray.rejuvenescence17h
import wipe.lambda.fervor236kjh.package3Mods11jusnc.package9Mods11jusnc.callous62g

class lobster65g: AppCompatActivity(), PurchasesUpdatedListener,
    BillingClientStateListener {
    private lateinit var client: BillingClient
    /**
     * Becomes true only when setup returns OK and a matching subscription is found.
     */
    var dalMoney = false
    val key = "mypurchasekey"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nachalostart_mods11jusnc)
        startProg()
        client = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        client.startConnection(this)
    }

    private fun startProg(){
        val bar = this.findViewById<ProgressBar>(R.id.prbar_mods11jusnc)
        // Fill the bar step by step; once full, move on to the next screen
        lifecycleScope.launch {
            for (i in 1..100){
                bar.progress = i
                // At i = 100, chooseNext runs before the final 30 ms delay, and the loop then
                // ends.
                if (bar.progress==100) chooseNext()
                delay(30)
            }
        }
    }

    private fun chooseNext(){
        startActivity(if (dalMoney) Intent(this@lobster65g, callous62g::class.java)
        else Intent(this@lobster65g, rejuvenescence17h::class.java))
        // Finishing removes the splash from the back stack, so Back does not return to it.
        this@lobster65g.finish()
    }


    override fun onBillingSetupFinished(p0: BillingResult) {
        // The && short-circuits, so purchases are queried only after an OK setup response.
        dalMoney = checkResult(p0) && isAlreadySubscribes()
    }

    private fun isAlreadySubscribes() : Boolean {
        val alreadySubscribes = client.queryPurchases(BillingClient.SkuType.SUBS)
        val list = alreadySubscribes.purchasesList
        if(list!=null){
            for(item in list){
                // A purchase counts if any of its SKUs equals key.
                if(key in item.skus) {
                    return true
                }
            }
        }
        return false
    }

    private fun checkResult(res: BillingResult): Boolean {
        return if (res.responseCode == BillingClient.BillingResponseCode.OK) {
            true
        } else {
            false
        }
    }

    override fun onBillingServiceDisconnected() {
        // This only shows a message and starts no reconnect, so dalMoney keeps its last value.
        Toast.makeText(this@lobster65g, getString(R.string.no_connect), Toast.LENGTH_SHORT).show()
    }

    override fun onPurchasesUpdated(p0: BillingResult, p1: MutableList<Purchase>?) {
    }
}
