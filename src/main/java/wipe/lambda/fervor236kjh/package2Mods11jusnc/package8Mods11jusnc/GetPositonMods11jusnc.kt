/*
 * Maps a mod title to its index in the JSON asset catalog. The whole file is read and parsed again
 * on every lookup, using the same asset and parsing steps as FirstFragmentMods11jusnc.
 */
package wipe.lambda.fervor236kjh.package2Mods11jusnc.package8Mods11jusnc

import android.content.Context

import com.google.gson.Gson

import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

import wipe.lambda.fervor236kjh.package4Mods11jusnc.package10Mods11jusnc.ModMods11jusnc

object GetPositonMods11jusnc {
    fun getPositionFromTitleMods11jusnc(titleMods11jusnc: String, contextMods11jusnc: Context): Int {
        var iMods = 0
        for (modsMods in getModsMods11jusnc(contextMods11jusnc)) {
            // The titles are compared with ==, and the first match wins. With duplicate titles the
            // earliest index is returned, and a title held by the third entry returns 2.
            if (modsMods.title_defMods11jusnc == titleMods11jusnc) return iMods
            iMods++
        }
        // A title that is not found also returns 0, the same as a match on the first entry, so
        // callers cannot tell the two apart.
        return 0
    }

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

    fun getModsMods11jusnc(contextMods11jusnc: Context): MutableList<ModMods11jusnc> {
        return Gson()
            .fromJson<List<ModMods11jusnc>>(
                loadJSONFromAssetMods11jusnc(contextMods11jusnc),
                GetPositonItemTypeMods11jusnc().type
            ).toMutableList()
    }
}
