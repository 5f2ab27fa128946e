/*
 * Lists the saved favorites in a vertical RecyclerView. In onViewCreated the fragment loads the
 * list from SelectedDBMods11jusnc and builds the adapter with the navigation controller and the
 * activity's fragment manager. The scroll position lasts across visits through
 * callous62g.selectedPositionMods11jusnc. onPause and onStop write the current pixel offset there,
 * and the next onViewCreated scrolls back by that amount after the list has been reset to the top.
 */
package wipe.lambda.fervor236kjh.package5Mods11jusnc.package11Mods11jusnc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.LinkedList

import wipe.lambda.fervor236kjh.R
import wipe.lambda.fervor236kjh.package1Mods11jusnc.package7Mods11jusnc.FavoritesAdapterMods11jusnc
import wipe.lambda.fervor236kjh.package3Mods11jusnc.package9Mods11jusnc.callous62g
import wipe.lambda.fervor236kjh.package4Mods11jusnc.package10Mods11jusnc.ModMods11jusnc

class SecondFragmentMods11jusnc : Fragment() {

    /**
     * Starts empty and is replaced with the stored list in onViewCreated, so any read before then
     * sees no entries.
     */
    var modsListMods11jusnc: MutableList<ModMods11jusnc> = LinkedList()
    /**
     * Assigned in onViewCreated, which the fragment lifecycle runs before onPause, onStop and
     * onDestroyView.
     */
    lateinit var recyclerViewMods11jusnc: RecyclerView
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_vibor_mods11jusnc, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        modsListMods11jusnc =  SelectedDBMods11jusnc.getModsMods11jusnc()
        recyclerViewMods11jusnc = requireView().findViewById<RecyclerView>(R.id.rrrView_mods11jusnc)
        setAdapterEnMods11jusnc(modsListMods11jusnc)
        // restore the scroll offset saved on pause/stop
        recyclerViewMods11jusnc.smoothScrollBy(0, callous62g.selectedPositionMods11jusnc)

        super.onViewCreated(view, savedInstanceState)
    }

    fun setAdapterEnMods11jusnc(modsListMods11jusnc: MutableList<ModMods11jusnc>) {
        val context = requireContext()
        val navController = findNavController()
        val fragmentManager = requireActivity().supportFragmentManager
        val favoritesAdapter = FavoritesAdapterMods11jusnc(context, modsListMods11jusnc, navController, fragmentManager)


        // PREVENT_WHEN_EMPTY holds back the layout manager's saved state until the adapter has
        // items, so an empty list does not use up that state.
        favoritesAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        recyclerViewMods11jusnc.adapter = favoritesAdapter
        recyclerViewMods11jusnc.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The saved value is a pixel offset, not an item index: start at the top and let
        // onViewCreated scroll by it.
        recyclerViewMods11jusnc.scrollToPosition(0)
    }

    override fun onPause() {
        // computeVerticalScrollOffset returns pixels scrolled from the top. For example, three
        // 200px rows scrolled past give 600, which onViewCreated later passes to smoothScrollBy.
        callous62g.selectedPositionMods11jusnc = recyclerViewMods11jusnc.computeVerticalScrollOffset()
        super.onPause()
    }

    override fun onStop() {
        // Saved again here as well, so the latest offset is kept even when the fragment goes from
        // paused to stopped.
        callous62g.selectedPositionMods11jusnc = recyclerViewMods11jusnc.computeVerticalScrollOffset()
        super.onStop()
    }

    override fun onDestroyView() {
        // The list is gone, so the companion lets go of its adapter and the activity it holds.
        FavoritesAdapterMods11jusnc.favoritesAdapterMods11jusnc = null
        super.onDestroyView()
    }
}
