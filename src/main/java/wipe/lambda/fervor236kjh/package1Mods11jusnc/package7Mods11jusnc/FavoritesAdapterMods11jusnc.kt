/*
 * Binds a mutable list of mod entries to list cells, each showing a title, a description, an image
 * from the app assets and a toggle icon that reflects whether the entry is in
 * SelectedDBMods11jusnc. Tapping a cell looks up the entry's index in the full asset catalog by
 * title through GetPositonMods11jusnc and shows a DetailFragmentMods11jusnc dialog on the given
 * fragment manager. Tapping the icon adds the entry to SelectedDBMods11jusnc, or removes it from
 * both SelectedDBMods11jusnc and this list, so unselected rows disappear.
 */
package wipe.lambda.fervor236kjh.package1Mods11jusnc.package7Mods11jusnc

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import java.io.IOException
import java.io.InputStream

import wipe.lambda.fervor236kjh.R
import wipe.lambda.fervor236kjh.package2Mods11jusnc.package8Mods11jusnc.GetPositonMods11jusnc
import wipe.lambda.fervor236kjh.package4Mods11jusnc.package10Mods11jusnc.ModMods11jusnc
import wipe.lambda.fervor236kjh.package5Mods11jusnc.package11Mods11jusnc.SelectedDBMods11jusnc

class FavoritesAdapterMods11jusnc(
    var contextMods11jusnc: Context,
    var modsListMods11jusnc: MutableList<ModMods11jusnc>,
    navControllerMods11jusnc: NavController,
    val fmMods11jusnc: FragmentManager
) :
    RecyclerView.Adapter<FavoritesAdapterMods11jusnc.FavoritesEnViewHolderMods11jusnc>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FavoritesEnViewHolderMods11jusnc {
        // Each holder creation overwrites the companion reference, so it points at the adapter
        // that most recently inflated a row.
        favoritesAdapterMods11jusnc = this
        return FavoritesEnViewHolderMods11jusnc(
            LayoutInflater.from(contextMods11jusnc).inflate(R.layout.mod_cellphone_mods11jusnc, parent, false)
        )
    }

    override fun onBindViewHolder(holderMods11jusnc: FavoritesEnViewHolderMods11jusnc, position: Int) {
        // The bind below only ever switches the icon to the selected image and never back. Keeping
        // holders out of reuse stops a row from keeping another row's selected icon.
        holderMods11jusnc.setIsRecyclable(false)
        val currModMods = modsListMods11jusnc[position]
        holderMods11jusnc.txtTitleMods11jusnc.text = modsListMods11jusnc[position].title_defMods11jusnc
        holderMods11jusnc.txtDescMods11jusnc.text = modsListMods11jusnc[position].desc_defMods11jusnc
        if (SelectedDBMods11jusnc.checkModMods11jusnc(currModMods)) holderMods11jusnc.btnAddMods11jusnc.setImageResource(
            R.drawable.ic_addpek_selected_mods11jusnc
        )
        try {
            // The asset path is a folder prefix plus the entry's image file name. An IOException
            // leaves the image view as inflated.
            val ims: InputStream = contextMods11jusnc.assets.open("homomorph2hk/" + modsListMods11jusnc[position].imagesMods11jusnc)
            val d = Drawable.createFromStream(ims, null)
            ims.close()
            holderMods11jusnc.imgModMods11jusnc.setImageDrawable(d)
        } catch (ex: IOException) {

        }
        // Both listeners capture the position from bind time. They rely on the full rebind in
        // removeItemMods11jusnc to refresh that position after a removal.
        holderMods11jusnc.itemView.setOnClickListener {
            // This list may be a subset of the catalog, so its position is not the catalog index.
            // For example, row 0 here may be catalog entry 5, which is why the index is found by
            // title.
            val positionMods = GetPositonMods11jusnc
                .getPositionFromTitleMods11jusnc(
                    modsListMods11jusnc[position].title_defMods11jusnc,
                    contextMods11jusnc
                )
            DetailFragmentMods11jusnc(positionMods, false, position).show(fmMods11jusnc, "name")
        }
        holderMods11jusnc.btnAddMods11jusnc.setOnClickListener {
            if (SelectedDBMods11jusnc.checkModMods11jusnc(modsListMods11jusnc[position])) {
                SelectedDBMods11jusnc.removeItemMods11jusnc(modsListMods11jusnc[position])
                holderMods11jusnc.btnAddMods11jusnc.setImageResource(R.drawable.ic_addpek_mods11jusnc)
                // After the entry leaves the list, every row is rebound. For example, with three
                // rows, removing row 0 makes the old row 2 capture position 1.
                removeItemMods11jusnc(position)
            } else {
                SelectedDBMods11jusnc.addItemMods11jusnc(modsListMods11jusnc[position])
                holderMods11jusnc.btnAddMods11jusnc.setImageResource(R.drawable.ic_addpek_selected_mods11jusnc)
            }
        }
    }

    fun removeItemMods11jusnc(positionMods: Int) {
        // The list removes by element, not by index, so if equal entries repeat, the first equal
        // one goes.
        modsListMods11jusnc.remove(modsListMods11jusnc[positionMods])
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return modsListMods11jusnc.size
    }

    /**
     * Looks up the four child views once per holder.
     */
    class FavoritesEnViewHolderMods11jusnc(itemViewMods11jusnc: View) : RecyclerView.ViewHolder(itemViewMods11jusnc) {
        var imgModMods11jusnc: ImageView = itemViewMods11jusnc.findViewById(R.id.igdd_mods11jusnc)
        var txtTitleMods11jusnc: TextView = itemViewMods11jusnc.findViewById(R.id.tTitle_mods11jusnc)
        var txtDescMods11jusnc: TextView = itemViewMods11jusnc.findViewById(R.id.tDesc_mods11jusnc)
        var btnAddMods11jusnc: ImageView = itemViewMods11jusnc.findViewById(R.id.imgasdAdd_mods11jusnc)
    }

    companion object {
        /**
         * Null until the first view holder is created, and again once the favourites list's view
         * is destroyed.
         */
        var favoritesAdapterMods11jusnc: FavoritesAdapterMods11jusnc? = null
    }

}
