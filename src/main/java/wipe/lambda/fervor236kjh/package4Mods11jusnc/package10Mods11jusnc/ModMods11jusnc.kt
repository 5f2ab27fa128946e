/*
 * One stored entry, where each SerializedName gives the JSON key of a property and data class
 * equality compares all four fields.
 */
package wipe.lambda.fervor236kjh.package4Mods11jusnc.package10Mods11jusnc

import com.google.gson.annotations.SerializedName

data class ModMods11jusnc(
    @SerializedName("13ksh8f2")
    var imagesMods11jusnc: String,
    @SerializedName("13ksh8t3")
    var fileMods11jusnc: String,
    @SerializedName("13ksh8d4")
    var title_defMods11jusnc: String,
    @SerializedName("13ksh8i1")
    var desc_defMods11jusnc: String,

)
