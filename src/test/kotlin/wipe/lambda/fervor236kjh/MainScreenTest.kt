/*
 * Drives the main activity under Robolectric and checks the mods list, the favourites list and the
 * detail dialog with its download against the three-mod asset catalogue. Each test starts an
 * activity through start and finds the shown list through the nav host's primary fragment. Helpers
 * idle the main looper after clicks, so navigation, fragment transactions and list updates are
 * applied before views are read. Favourites are checked through SelectedDBMods11jusnc, which is
 * backed by Paper and wiped before each test. Rows are reached by their index among the list's
 * child views.
 */
package wipe.lambda.fervor236kjh

import android.os.Environment
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import wipe.lambda.fervor236kjh.package1Mods11jusnc.package7Mods11jusnc.DetailFragmentMods11jusnc
import wipe.lambda.fervor236kjh.package3Mods11jusnc.package9Mods11jusnc.callous62g
import wipe.lambda.fervor236kjh.package4Mods11jusnc.package10Mods11jusnc.ImageFragmentMods11jusnc
import wipe.lambda.fervor236kjh.package5Mods11jusnc.package11Mods11jusnc.SelectedDBMods11jusnc
import io.paperdb.Paper
import java.io.File

/** The main screen behind the subscription check: both lists and the detail dialog. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * The catalogue's titles in list order; several checks expect exactly these three mods.
     */
    private val allTitles = listOf("Red Tower", "Green Valley", "Blue Ocean")

    /** Paper's books outlive a test in Robolectric's shared sandbox: each test starts with no favourites. */
    @Before
    fun noFavourites() {
        // Paper has to be initialized before destroy can run, as no activity has started yet.
        Paper.init(RuntimeEnvironment.getApplication())
        Paper.book().destroy()
    }

    @Test
    fun modsListShowsEveryModOfTheCatalogueInOrder() {
        val list = shownList(start())
        assertEquals(allTitles, titles(list))
        for (i in allTitles.indices) {
            // Each row's picture has to load from the assets, and no mod starts out favourited.
            assertNotNull(list.getChildAt(i).findViewById<ImageView>(R.id.igdd_mods11jusnc).drawable)
            assertEquals(R.drawable.ic_addpek_mods11jusnc, icon(list, i))
        }
        assertEquals("A quiet valley with grass, trees and a river.",
            list.getChildAt(1).findViewById<TextView>(R.id.tDesc_mods11jusnc).text.toString())
    }

    @Test
    fun favouritesChosenInTheModsListAreKeptAcrossRestarts() {
        val activity = start()
        val mods = shownList(activity)
        star(mods, 0)
        star(mods, 2)
        assertEquals(R.drawable.ic_addpek_selected_mods11jusnc, icon(mods, 0))
        assertEquals(R.drawable.ic_addpek_mods11jusnc, icon(mods, 1))
        // Starring keeps the row, so the mods list still has three children.
        assertEquals(3, shownList(activity).childCount)
        assertEquals(listOf("Red Tower", "Blue Ocean"), titles(favourites(activity)))

        // A second activity in the same sandbox has to read the same favourites back from Paper.
        val again = start()
        assertEquals(listOf("Red Tower", "Blue Ocean"), titles(favourites(again)))
        // favourites(again) with no rows only switched to the favourites list, so this switches
        // back to the mods list.
        again.findViewById<Button>(R.id.btnMods_mods11jusnc).performClick()
        val mods2 = shownList(again)
        assertEquals(allTitles, titles(mods2))
        assertEquals(R.drawable.ic_addpek_selected_mods11jusnc, icon(mods2, 2))

        // Tapping a starred row unstars it, which leaves only Red Tower in the store.
        star(mods2, 2)
        assertEquals(R.drawable.ic_addpek_mods11jusnc, icon(mods2, 2))
        assertEquals(listOf("Red Tower"), stored())
    }

    @Test
    fun unfavouritingInTheFavouritesListDropsTheRowAndTheEntry() {
        // Rows 1 and 2 are starred, so the favourites list shows Green Valley then Blue Ocean, and
        // its row 0 is Green Valley.
        val favourites = favourites(start(), 1, 2)
        star(favourites, 0)
        assertEquals(listOf("Blue Ocean"), titles(favourites))
        assertEquals(listOf("Blue Ocean"), stored())
    }

    @Test
    fun tappingAModOpensItsDetailsAndDownloadSavesItsFile() {
        val activity = start()
        // Row 1 is Green Valley, and the mods list passes its row as positionList.
        shownList(activity).getChildAt(1).performClick()
        val detail = openDetail(activity)
        assertEquals(1, detail.positionList)
        val view = detail.requireView()
        assertEquals("Green Valley", view.findViewById<TextView>(R.id.tTitle_mods11jusnc).text.toString())
        assertEquals("A quiet valley with grass, trees and a river.",
            view.findViewById<TextView>(R.id.tDesc_mods11jusnc).text.toString())
        // The dialog's image child gets the same index as the dialog.
        val image = detail.childFragmentManager.findFragmentById(R.id.frameImage_mods11jusnc) as ImageFragmentMods11jusnc
        assertEquals(1, image.positionList)
        assertNotNull(image.requireView().findViewById<ImageView>(R.id.imgModFragmenting_mods11jusnc))

        view.findViewById<Button>(R.id.btnDownload_mods11jusnc).performClick()
        // The download has to write the asset's bytes under its own file name in the app's
        // external downloads folder.
        val saved = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "green_valley.zip")
        assertArrayEquals(activity.assets.open("green_valley.zip").readBytes(), saved.readBytes())
        assertEquals(activity.getString(R.string.download_done, saved.absolutePath), ShadowToast.getTextOfLatestToast())

        // Starring in a dialog opened from the mods list only changes the store.
        view.findViewById<ImageView>(R.id.imgasdAdd_mods11jusnc).performClick()
        assertEquals(listOf("Green Valley"), stored())
    }

    @Test
    fun theDetailDialogComesBackWithTheSameModAfterRotation() {
        val controller = Robolectric.buildActivity(callous62g::class.java).setup()
        shownList(controller.get()).getChildAt(2).performClick()
        openDetail(controller.get())
        // recreate destroys and rebuilds the activity, and the dialog comes back under the tag
        // name with its saved index.
        controller.recreate()
        val detail = openDetail(controller.get())
        assertEquals("Blue Ocean", detail.requireView().findViewById<TextView>(R.id.tTitle_mods11jusnc).text.toString())
        val image = detail.childFragmentManager.findFragmentById(R.id.frameImage_mods11jusnc) as ImageFragmentMods11jusnc
        assertEquals(2, image.positionList)
    }

    @Test
    fun unfavouritingInADialogOpenedFromFavouritesDropsTheRow() {
        val activity = start()
        // Rows 0 and 2 are starred, so Blue Ocean is favourites row 1 and the dialog gets
        // positionList 2 and position 1.
        val favourites = favourites(activity, 0, 2)
        favourites.getChildAt(1).performClick()
        val detail = openDetail(activity)
        assertEquals(2, detail.positionList)
        val star = detail.requireView().findViewById<ImageView>(R.id.imgasdAdd_mods11jusnc)
        // The adapter still shows Blue Ocean at position 1, so unstarring drops that row.
        star.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Red Tower"), titles(favourites))
        // Added back and removed again: the row of the other favourite stays.
        star.performClick()
        // Now getOrNull(1) no longer returns Blue Ocean, so the adapter keeps Red Tower while the
        // store drops Blue Ocean again.
        star.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Red Tower"), titles(favourites))
        assertEquals(listOf("Red Tower"), stored())
    }

    private fun start(): callous62g {
        // setup takes the activity through create, start, resume and visible; idling then lets the
        // nav host show its start list.
        val activity = Robolectric.buildActivity(callous62g::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun shownList(activity: callous62g): RecyclerView {
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_mods11jusnc)!!
        // primaryNavigationFragment is the fragment the NavHostFragment currently shows.
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<RecyclerView>(R.id.rrrView_mods11jusnc)!!
    }

    /** Stars these rows of the mods list, then switches to the favourites list. */
    private fun favourites(activity: callous62g, vararg rows: Int): RecyclerView {
        // Each row is starred on a freshly fetched list, then the favourites button switches the
        // nav host.
        rows.forEach { star(shownList(activity), it) }
        activity.findViewById<Button>(R.id.btnFavorites_mods11jusnc).performClick()
        return shownList(activity)
    }

    /**
     * Titles are listed in the order the store returns them.
     */
    private fun stored() = SelectedDBMods11jusnc.getModsMods11jusnc().map { it.title_defMods11jusnc }

    private fun openDetail(activity: callous62g): DetailFragmentMods11jusnc {
        ShadowLooper.idleMainLooper()
        // Item clicks show the dialog under the tag name, and idling commits that show.
        return activity.supportFragmentManager.findFragmentByTag("name") as DetailFragmentMods11jusnc
    }

    /**
     * Only attached child views are read, so this lists the rows laid out on screen.
     */
    private fun titles(list: RecyclerView): List<String> = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.tTitle_mods11jusnc).text.toString()
    }

    private fun star(list: RecyclerView, row: Int) {
        list.getChildAt(row).findViewById<ImageView>(R.id.imgasdAdd_mods11jusnc).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * createdFromResId gives the drawable resource the icon was last set from, which tells the
     * selected state from the unselected one.
     */
    private fun icon(list: RecyclerView, row: Int): Int =
        shadowOf(list.getChildAt(row).findViewById<ImageView>(R.id.imgasdAdd_mods11jusnc).drawable).createdFromResId
}
