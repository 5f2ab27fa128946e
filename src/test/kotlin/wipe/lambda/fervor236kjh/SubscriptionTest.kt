/*
 * Checks the splash and subscription screens under Robolectric: the splash's timing and which
 * screen it opens, the subscription screen's video, links and price text, and the acknowledge
 * callback. No store is reached. Tests call the billing callbacks directly with hand-built
 * BillingResult and SkuDetails values. The client comes from the screen's private field by
 * reflection. Time is moved on with idleMainLooper, so delayed steps run at set points.
 */
package wipe.lambda.fervor236kjh

import android.content.Intent
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import wipe.lambda.fervor236kjh.activitybillmuray.BillMurrayClient
import wipe.lambda.fervor236kjh.activitybillmuray.rejuvenescence17h
import wipe.lambda.fervor236kjh.package3Mods11jusnc.package9Mods11jusnc.callous62g
import wipe.lambda.fervor236kjh.package6Mods11jusnc.package12Mods11jusnc.lobster65g
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {

    /**
     * A plain OK result, passed to the callbacks as the store's answer.
     */
    private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    @Test
    fun splashFillsTheBarThenOpensTheSubscriptionScreenWhenUnpaid() {
        val splash = Robolectric.buildActivity(lobster65g::class.java).setup().get()
        // One second in, the splash has not started another activity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
        // After four seconds in all, the bar reads 100 and, with dalMoney untouched, the
        // subscription screen is started.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(100, splash.findViewById<ProgressBar>(R.id.prbar_mods11jusnc).progress)
        assertEquals(rejuvenescence17h::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashOpensTheMainScreenWhenOwnedAndToastsWhenTheStoreDisconnects() {
        val splash = Robolectric.buildActivity(lobster65g::class.java).setup().get()
        // With dalMoney set to true, the same four seconds lead to the main screen instead.
        splash.dalMoney = true
        // Calling the disconnect callback by hand has to show the no_connect toast.
        splash.onBillingServiceDisconnected()
        assertEquals(splash.getString(R.string.no_connect), ShadowToast.getTextOfLatestToast())
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(callous62g::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun subscriptionScreenPlaysTheVideoOpensTheLinksAndNeedsProductDetails() {
        val screen = Robolectric.buildActivity(rejuvenescence17h::class.java).setup().get()
        assertEquals(
            "android.resource://wipe.lambda.fervor236kjh/raw/${R.raw.gangrenous12fg}",
            shadowOf(screen.findViewById<VideoView>(R.id.crazyvideoview)).videoURIString
        )
        // Each link opens an ACTION_VIEW intent with the URL from the string resources.
        screen.findViewById<TextView>(R.id.terms_tv).performClick()
        val terms = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals(screen.getString(R.string.terms_of_use_url), terms.dataString)
        screen.findViewById<TextView>(R.id.privacy_tv).performClick()
        assertEquals(screen.getString(R.string.privacy_url), shadowOf(screen).nextStartedActivity.dataString)

        // With no product details loaded, the continue button only toasts Sku empty.
        screen.findViewById<FrameLayout>(R.id.contn_button).performClick()
        assertEquals("Sku empty", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun storePriceOfTheSubscriptionReplacesTheDefaultOne() {
        val screen = Robolectric.buildActivity(rejuvenescence17h::class.java).setup().get()
        val client = clientOf(screen)
        val bigText = screen.findViewById<TextView>(R.id.subs_text_big)
        val smallText = screen.findViewById<TextView>(R.id.subs_text)

        // Details for another product id leave the default text unchanged.
        client.onSkuDetailsResponse(ok, mutableListOf(details("otherkey", "€ 1.00")))
        assertEquals(screen.getString(R.string.bill_desc), bigText.text.toString())

        // Details for mypurchasekey put their price into both texts where the strings hold $
        // 29.99; for example, bill_desc with $ 29.99 becomes the same text with € 4.99.
        client.onSkuDetailsResponse(ok, mutableListOf(details("mypurchasekey", "€ 4.99")))
        for ((text, string) in listOf(bigText to R.string.bill_desc, smallText to R.string.brawl_disclaimer_top)) {
            assertTrue(text.text.contains("€ 4.99"))
            assertEquals(screen.getString(string).replace("$ 29.99", "€ 4.99"), text.text.toString())
        }
    }

    @Test
    fun acknowledgedPurchaseOpensTheMainScreen() {
        val screen = Robolectric.buildActivity(rejuvenescence17h::class.java).setup().get()
        val client = clientOf(screen)
        // An ERROR acknowledgement leaves the screen open.
        client.onAcknowledgePurchaseResponse(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR).build()
        )
        assertFalse(screen.isFinishing)
        client.onAcknowledgePurchaseResponse(ok)
        assertEquals(callous62g::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)
    }

    /**
     * Reads the screen's private billMurrayClient field, so this helper depends on that field
     * name.
     */
    private fun clientOf(screen: rejuvenescence17h): BillMurrayClient =
        rejuvenescence17h::class.java.getDeclaredField("billMurrayClient")
            .apply { isAccessible = true }.get(screen) as BillMurrayClient

    /**
     * The library parses this JSON; the tests vary only productId and price.
     */
    private fun details(sku: String, price: String) = SkuDetails(
        """{"productId":"$sku","type":"subs","price":"$price","price_amount_micros":4990000,
           "price_currency_code":"EUR","title":"Subscription","description":"All mods"}"""
    )
}
