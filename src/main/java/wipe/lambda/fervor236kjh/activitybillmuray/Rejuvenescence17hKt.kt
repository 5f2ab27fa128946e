package wipe.lambda.fervor236kjh.activitybillmuray

import android.net.Uri
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity

fun VideoView.setVideoFromRaw(activity: AppCompatActivity) {
    val uri = Uri
        .parse("android.resource://${activity.applicationContext.packageName}/raw/" + wipe.lambda.fervor236kjh.R.raw.gangrenous12fg)
    setVideoURI(uri)
    setOnPreparedListener { mp ->
        mp.isLooping = true
        mp.start()
    }
}
