/*
 * Captures the generic MutableList of ModMods11jusnc type so Gson can deserialize a JSON array.
 */
package wipe.lambda.fervor236kjh.package2Mods11jusnc.package8Mods11jusnc

import com.google.gson.reflect.TypeToken

import wipe.lambda.fervor236kjh.package4Mods11jusnc.package10Mods11jusnc.ModMods11jusnc

class FirstFragmentItemTypeMods11jusnc internal constructor() : TypeToken<MutableList<ModMods11jusnc>>()
