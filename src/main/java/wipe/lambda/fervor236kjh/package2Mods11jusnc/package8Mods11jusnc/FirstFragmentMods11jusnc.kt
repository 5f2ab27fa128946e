/*
 * Shows the full mod catalog, parsed from a JSON asset, in a vertical RecyclerView through
 * HomeAdapterMods11jusnc. The scroll position survives between visits in the shared field
 * callous62g.modsPositionMods11jusnc: onStop writes it and onCreateView scrolls back by it. onStop
 * reads the lateinit recycler view, which works only after onCreateView has assigned it.
 */
package wipe.lambda.fervor236kjh.package2Mods11jusnc.package8Mods11jusnc

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

import wipe.lambda.fervor236kjh.R
import wipe.lambda.fervor236kjh.package3Mods11jusnc.package9Mods11jusnc.HomeAdapterMods11jusnc
import wipe.lambda.fervor236kjh.package3Mods11jusnc.package9Mods11jusnc.callous62g
import wipe.lambda.fervor236kjh.package4Mods11jusnc.package10Mods11jusnc.ModMods11jusnc

class FirstFragmentMods11jusnc : Fragment() {
    lateinit var recyclerViewMods11jusnc: RecyclerView
    var checkMods11jusnc = false
    var adapterMods11jusnc: HomeAdapterMods11jusnc? = null

    override fun onStop() {
        // Stores the vertical offset in pixels, not an item index, so the next onCreateView can
        // scroll the same distance.
        callous62g.modsPositionMods11jusnc =
            recyclerViewMods11jusnc.computeVerticalScrollOffset()
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootViewMods11jusnc = inflater
            .inflate(R.layout.fragment_mdk_mods11jusnc, container, false)
        val modsListMods11jusnc =
            getModsMods11jusnc()
        checkMods11jusnc = true
        recyclerViewMods11jusnc = rootViewMods11jusnc
            .findViewById<RecyclerView>(R.id.rrrView_mods11jusnc)
        // The adapter field must be set before setAdapterEnMods11jusnc runs, because that method
        // attaches whatever the field holds.
        adapterMods11jusnc = HomeAdapterMods11jusnc(
            requireContext(),
            modsListMods11jusnc,
            findNavController(),
            requireActivity().supportFragmentManager
        )
        setAdapterEnMods11jusnc(modsListMods11jusnc)
        // The scroll is relative to the top of the fresh list. On a first visit the stored value
        // is 0 (if nothing else set it), so nothing moves.
        recyclerViewMods11jusnc.smoothScrollBy(
            0,
            callous62g.modsPositionMods11jusnc
        )
        return rootViewMods11jusnc
    }

    /**
     * Sizes the byte buffer from available() and decodes it with the platform's default charset.
     * Returns null when opening or reading throws an IOException.
     */
    fun loadJSONFromAssetMods11jusnc(contextMods11jusnc: Context): String? {
        var jsonMods: String? = null
        try {
            val iss: InputStream = contextMods11jusnc.assets.open("omnibusdyw.json")
            val sizeMods = iss.available()
            val bufferMods11jusnc = ByteArray(sizeMods)
            iss.read(bufferMods11jusnc)
            iss.close()
            jsonMods = String(bufferMods11jusnc, charset = Charset.defaultCharset())
        } catch (exMods: IOException) {
            exMods.printStackTrace()
            return null
        }
        return jsonMods
    }

    /**
     * The TypeToken subclass supplies the generic list type that Gson needs. toMutableList gives
     * the adapter a list that can change.
     */
    fun getModsMods11jusnc(): MutableList<ModMods11jusnc> {
        val contextMods = requireContext()
        return Gson()
            .fromJson<List<ModMods11jusnc>>(
                loadJSONFromAssetMods11jusnc(contextMods),
                FirstFragmentItemTypeMods11jusnc().type
            ).toMutableList()
    }

    fun setAdapterEnMods11jusnc(modsListMods11jusnc: MutableList<ModMods11jusnc>) {
        val contextMods = requireContext()
        adapterMods11jusnc
            ?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        recyclerViewMods11jusnc.adapter = adapterMods11jusnc
        recyclerViewMods11jusnc.layoutManager = LinearLayoutManager(
            contextMods,
            LinearLayoutManager.VERTICAL,
            false
        )
    }
}
