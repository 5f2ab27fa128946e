/*
 * Shows one mod from the asset list as a dialog with its title, description, an image child
 * fragment, a favourite toggle and a download button. All three constructor parameters have
 * defaults, so the class also has a no-argument constructor, which lets the fragment manager
 * re-create it. init copies the values into the arguments and onCreate reads them back.
 * onViewCreated looks the mod up by positionList and wires the toggle to SelectedDBMods11jusnc.
 * When the dialog was opened from favourites, the toggle also updates the shared
 * FavoritesAdapterMods11jusnc.
 */
package wipe.lambda.fervor236kjh.package1Mods11jusnc.package7Mods11jusnc

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import java.io.File
import java.io.IOException

import wipe.lambda.fervor236kjh.R
import wipe.lambda.fervor236kjh.package2Mods11jusnc.package8Mods11jusnc.GetPositonMods11jusnc
import wipe.lambda.fervor236kjh.package4Mods11jusnc.package10Mods11jusnc.ImageFragmentMods11jusnc
import wipe.lambda.fervor236kjh.package4Mods11jusnc.package10Mods11jusnc.ModMods11jusnc
import wipe.lambda.fervor236kjh.package5Mods11jusnc.package11Mods11jusnc.SelectedDBMods11jusnc

/**
 * Details of the mod at index positionList of the full asset list. fromModsMods11jusnc is true when
 * opened from the mods list, false from the favourites list, where position is the mod's row.
 */
class DetailFragmentMods11jusnc(
    var positionList: Int = 0,
    var fromModsMods11jusnc: Boolean = true,
    var position: Int = 0
) : DialogFragment() {

    init {
        // Kept in the arguments, so the fragment manager can re-create the dialog for the same mod.
        arguments = Bundle().apply {
            putInt("positionList", positionList)
            putBoolean("fromMods", fromModsMods11jusnc)
            putInt("position", position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A re-created instance ran init with the defaults 0, true and 0, so these reads are what
        // bring back the saved mod. For example, a dialog for positionList 2 shows mod 2 again,
        // not mod 0.
        positionList = requireArguments().getInt("positionList")
        fromModsMods11jusnc = requireArguments().getBoolean("fromMods")
        position = requireArguments().getInt("position")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_detail_mods11jusnc, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // positionList has to be a valid index in this list, or the lookup throws. Both click
        // handlers below use this one mod object.
        val modMods = GetPositonMods11jusnc.getModsMods11jusnc(requireContext())[positionList]
        // Replace, not add, so a view built again in the same fragment holds just one image child.
        childFragmentManager.beginTransaction()
            .replace(R.id.frameImage_mods11jusnc, ImageFragmentMods11jusnc(positionList, position))
            .commit()
        view.findViewById<TextView>(R.id.tTitle_mods11jusnc).text = modMods.title_defMods11jusnc
        view.findViewById<TextView>(R.id.tDesc_mods11jusnc).text = modMods.desc_defMods11jusnc
        val btnAddMods = view.findViewById<ImageView>(R.id.imgasdAdd_mods11jusnc)
        // Only the selected state is set here; the unselected look is whatever the layout gives.
        if (SelectedDBMods11jusnc.checkModMods11jusnc(modMods)) btnAddMods.setImageResource(
            R.drawable.ic_addpek_selected_mods11jusnc
        )
        btnAddMods.setOnClickListener {
            // The store is asked again on each tap, so the toggle follows changes made since the
            // view was built.
            if (SelectedDBMods11jusnc.checkModMods11jusnc(modMods)) {
                SelectedDBMods11jusnc.removeItemMods11jusnc(modMods)
                btnAddMods.setImageResource(R.drawable.ic_addpek_mods11jusnc)
                // Drops the row only while it still shows this mod, so a second removal keeps the others.
                val favoritesMods = FavoritesAdapterMods11jusnc.favoritesAdapterMods11jusnc
                // favoritesMods is null when no favourites adapter is set, and getOrNull returns
                // null for a position past the list's end, so either case skips the removal.
                if (!fromModsMods11jusnc && favoritesMods?.modsListMods11jusnc?.getOrNull(position) == modMods) {
                    favoritesMods.removeItemMods11jusnc(position)
                }
            } else {
                SelectedDBMods11jusnc.addItemMods11jusnc(modMods)
                btnAddMods.setImageResource(R.drawable.ic_addpek_selected_mods11jusnc)
            }
        }
        view.findViewById<Button>(R.id.btnDownload_mods11jusnc).setOnClickListener {
            downloadMods11jusnc(modMods)
        }
    }

    /**
     * Copies the mod's file from the assets into the app's downloads folder.
     */
    private fun downloadMods11jusnc(modMods: ModMods11jusnc) {
        val contextMods = requireContext()
        val fileMods = File(
            contextMods.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            modMods.fileMods11jusnc
        )
        val textMods = try {
            // use closes both streams even when copyTo throws. An IOException from opening the
            // asset or writing the file lands in the catch, and only the failure text is shown.
            contextMods.assets.open(modMods.fileMods11jusnc).use { input ->
                fileMods.outputStream().use { input.copyTo(it) }
            }
            // The success text gets the saved file's absolute path as its format argument.
            getString(R.string.download_done, fileMods.absolutePath)
        } catch (exMods: IOException) {
            getString(R.string.download_failed)
        }
        Toast.makeText(contextMods, textMods, Toast.LENGTH_LONG).show()
    }
}
