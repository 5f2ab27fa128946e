package wipe.lambda.fervor236kjh.package3Mods11jusnc.package9Mods11jusnc

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import java.io.IOException

import wipe.lambda.fervor236kjh.R
import wipe.lambda.fervor236kjh.package1Mods11jusnc.package7Mods11jusnc.DetailFragmentMods11jusnc
import wipe.lambda.fervor236kjh.package1Mods11jusnc.package7Mods11jusnc.FavoritesAdapterMods11jusnc.FavoritesEnViewHolderMods11jusnc
import wipe.lambda.fervor236kjh.package4Mods11jusnc.package10Mods11jusnc.ModMods11jusnc
import wipe.lambda.fervor236kjh.package5Mods11jusnc.package11Mods11jusnc.SelectedDBMods11jusnc

/**
 * Adapter over the full mods list. A row's button adds or removes the mod in the selection store;
 * the row always stays. Rows use the favourites list's view holder, as both lists share one row layout.
 */
class HomeAdapterMods11jusnc(
    var contextMods11jusnc: Context,
    var modsListMods11jusnc: MutableList<ModMods11jusnc>,
    navControllerMods11jusnc: NavController,
    val fmMods11jusnc: FragmentManager
) :
    RecyclerView.Adapter<FavoritesEnViewHolderMods11jusnc>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritesEnViewHolderMods11jusnc {
        return FavoritesEnViewHolderMods11jusnc(
            LayoutInflater.from(contextMods11jusnc).inflate(R.layout.mod_cellphone_mods11jusnc, parent, false)
        )
    }

    override fun onBindViewHolder(holderMods11jusnc: FavoritesEnViewHolderMods11jusnc, position: Int) {
        val currModMods = modsListMods11jusnc[position]
        holderMods11jusnc.txtTitleMods11jusnc.text = currModMods.title_defMods11jusnc
        holderMods11jusnc.txtDescMods11jusnc.text = currModMods.desc_defMods11jusnc
        // Rows are recycled here, so the icon is set for both states.
        holderMods11jusnc.btnAddMods11jusnc.setImageResource(
            if (SelectedDBMods11jusnc.checkModMods11jusnc(currModMods)) R.drawable.ic_addpek_selected_mods11jusnc
            else R.drawable.ic_addpek_mods11jusnc
        )
        try {
            contextMods11jusnc.assets.open("homomorph2hk/" + currModMods.imagesMods11jusnc).use { ims ->
                holderMods11jusnc.imgModMods11jusnc.setImageDrawable(Drawable.createFromStream(ims, null))
            }
        } catch (ex: IOException) {

        }
        // This is the full list, so the row's position is also the mod's index for the detail dialog.
        holderMods11jusnc.itemView.setOnClickListener {
            DetailFragmentMods11jusnc(position, true, position).show(fmMods11jusnc, "name")
        }
        holderMods11jusnc.btnAddMods11jusnc.setOnClickListener {
            if (SelectedDBMods11jusnc.checkModMods11jusnc(currModMods)) {
                SelectedDBMods11jusnc.removeItemMods11jusnc(currModMods)
                holderMods11jusnc.btnAddMods11jusnc.setImageResource(R.drawable.ic_addpek_mods11jusnc)
            } else {
                SelectedDBMods11jusnc.addItemMods11jusnc(currModMods)
                holderMods11jusnc.btnAddMods11jusnc.setImageResource(R.drawable.ic_addpek_selected_mods11jusnc)
            }
        }
    }

    override fun getItemCount(): Int {
        return modsListMods11jusnc.size
    }
}
