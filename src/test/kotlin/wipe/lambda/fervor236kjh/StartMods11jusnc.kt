package wipe.lambda.fervor236kjh

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import wipe.lambda.fervor236kjh.package6Mods11jusnc.package12Mods11jusnc.lobster65g
import java.util.concurrent.TimeUnit

/**
 * Starts the app as a device would, from the launcher activity, with Robolectric as its host: lets the
 * clock run, follows each activity that a screen starts, and prints what each screen shows.
 * Run it with: mvn -B -q test -Dtest=StartMods11jusnc
 */
@RunWith(RobolectricTestRunner::class)
class StartMods11jusnc {
    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(lobster65g::class.java).setup().get()
        while (true) {
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
            println("== ${activity.javaClass.simpleName}" + if (activity.isFinishing) " (finished)" else "")
            printViews(activity.window.decorView)
            val next = shadowOf(activity).nextStartedActivity ?: break
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
                .setup().get()
        }
    }

    private fun printViews(view: View) {
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is TextView -> println("  ${view.javaClass.simpleName}: ${view.text}")
            is ProgressBar -> println("  ProgressBar: ${view.progress}/${view.max}")
            is VideoView -> println("  VideoView: ${shadowOf(view).videoURIString}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i))
    }
}
