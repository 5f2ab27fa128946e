package wipe.lambda.fervor236kjh.package3Mods11jusnc.package9Mods11jusnc

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import io.paperdb.Paper
import wipe.lambda.fervor236kjh.R

/**
 * Main screen: the mods list and the favourites list in one NavHostFragment, switched by the two
 * buttons under it.
 */
class callous62g : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The favourites store (SelectedDBMods11jusnc) needs Paper before any fragment reads it.
        Paper.init(this)
        setContentView(R.layout.activity_callous62g)
        val navController = (supportFragmentManager
            .findFragmentById(R.id.nav_host_mods11jusnc) as NavHostFragment).navController
        // A switch replaces the shown list instead of stacking it.
        val optionsMods = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(R.id.firstFragmentMods11jusnc, false)
            .build()
        findViewById<Button>(R.id.btnMods_mods11jusnc).setOnClickListener {
            navController.navigate(R.id.firstFragmentMods11jusnc, null, optionsMods)
        }
        findViewById<Button>(R.id.btnFavorites_mods11jusnc).setOnClickListener {
            navController.navigate(R.id.secondFragmentMods11jusnc, null, optionsMods)
        }
    }

    companion object {
        // Vertical scroll offsets in pixels that the two lists save and replay.
        var modsPositionMods11jusnc = 0
        var selectedPositionMods11jusnc = 0
    }
}
