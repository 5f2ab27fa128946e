/*
 * Shows the picture of one entry from a bundled JSON asset. The two indices are stored in the
 * arguments and read back in onCreate. In onViewCreated the fragment reads the asset again and
 * parses it into entries. It then takes the entry at positionList and passes that entry's image
 * path to Glide to load into the ImageView.
 */
package wipe.lambda.fervor236kjh.package4Mods11jusnc.package10Mods11jusnc

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

import wipe.lambda.fervor236kjh.R

class ImageFragmentMods11jusnc(var positionList: Int = 0, var position: Int = 0): Fragment() {

    init {
        // Kept in the arguments, so the fragment manager can re-create this fragment for the same entry.
        arguments = Bundle().apply { putInt("positionList", positionList); putInt("position", position) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        positionList = requireArguments().getInt("positionList")
        position = requireArguments().getInt("position")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_kartinko_mods11jusnc, container, false)
    }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            val mods = getModsMods11jusnc()
            val image = view.findViewById<ImageView>(R.id.imgModFragmenting_mods11jusnc)
            val uri = Uri.parse("file:///android_asset/mdk/${mods[positionList].imagesMods11jusnc}")
            Glide.with(requireContext()).load(uri).into(image)
            super.onViewCreated(view, savedInstanceState)

        }

    /**
     * Reads the whole asset into one string with the platform default charset, sized from
     * available(). It returns null when opening or reading throws an IOException.
     */
    fun loadJSONFromAssetMods11jusnc(contextMods11jusnc: Context): String? {
        var json: String? = null
        json = try {
            val input: InputStream = contextMods11jusnc.assets.open("omnibusdyw.json")
            val size = input.available()
            val buffer = ByteArray(size)
            input.read(buffer)
            input.close()
            String(buffer, Charset.defaultCharset())
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return json
    }

    fun getModsMods11jusnc() : MutableList<ModMods11jusnc>{

        val json: String? = loadJSONFromAssetMods11jusnc(requireContext())
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ModMods11jusnc objects rather than plain maps.
        val itemsListType = object : TypeToken<List<ModMods11jusnc>>() {}.type

        return gson.fromJson<List<ModMods11jusnc>>(json, itemsListType).toMutableList()
    }
}
