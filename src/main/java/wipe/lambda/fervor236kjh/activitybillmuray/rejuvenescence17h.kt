/*
 * Shows a subscription screen over a looping background video and wires up a BillMurrayClient
 * whose callbacks either fill in store prices or move on to callous62g and close this screen. The
 * continue button starts the purchase flow, and the terms and privacy labels open their URLs
 * through an ACTION_VIEW intent.
 */
package wipe.lambda.fervor236kjh.activitybillmuray

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import wipe.lambda.fervor236kjh.R
import wipe.lambda.fervor236kjh.package3Mods11jusnc.package9Mods11jusnc.callous62g

/**
 * Builds an android.resource URI from the package name and the raw resource's numeric id, then
 * loops playback once the player is prepared.
 */
fun VideoView.setVideoFromRaw(activity: AppCompatActivity) {
    val uri = Uri
        .parse("android.resource://${activity.applicationContext.packageName}/raw/" + R.raw.gangrenous12fg)
    setVideoURI(uri)
    setOnPreparedListener { mp ->
        mp.isLooping = true
        mp.start()
    }
}

class rejuvenescence17h : AppCompatActivity() {

    private lateinit var billMurrayClient: BillMurrayClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bill_murray)

        // Created after setContentView, so the callbacks can find the views they update; each new
        // activity instance opens its own billing connection.
        billMurrayClient = BillMurrayClient(this) {
            when (it) {
                BillResult.SUBSCRIPTION_COMPLETE -> goApp()
                BillResult.SUBSCRIPTION_UPDATE_TEXT -> updateSubscriptionText()
            }
        }

        findViewById<TextView>(R.id.terms_tv).setOnClickListener { openTermsPage() }
        findViewById<TextView>(R.id.privacy_tv).setOnClickListener { openPrivacyPage() }
        findViewById<FrameLayout>(R.id.contn_button).setOnClickListener { goSubscription() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the video is set up and started again when the activity returns
        // to the foreground.
        showSubscriptionViews()
    }

    private fun showSubscriptionViews() {
        val videoView = findViewById<VideoView>(R.id.crazyvideoview)
        videoView.setVideoFromRaw(this)
    }

    private fun updateSubscriptionText() {
        findViewById<TextView>(R.id.subs_text_big).let {
            // The literal "$ 29.99" in the string resource is replaced by the store's formatted
            // price, or by itself when no details have arrived, which leaves the text unchanged.
            it.text = resources.getString(R.string.bill_desc).replace("$ 29.99", billMurrayClient.skuka?.price ?: "$ 29.99")
        }
        findViewById<TextView>(R.id.subs_text).let {
            it.text = resources.getString(R.string.brawl_disclaimer_top).replace("$ 29.99", billMurrayClient.skuka?.price ?: "$ 29.99")
        }
    }

    private fun goApp() {
        startActivity(Intent(this, callous62g::class.java))
        // Finishing removes this screen from the back stack, so Back from the next activity
        // doesn't return here.
        finish()
    }

    private fun goSubscription() {
        billMurrayClient.startSubscription()
    }

    private fun openPrivacyPage() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(getString(R.string.privacy_url))
        startActivity(intent)
    }

    private fun openTermsPage() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(getString(R.string.terms_of_use_url))
        startActivity(intent)
    }
}
