/*
 * Keeps the favorites as a single list under the Paper key "mod11". Each add or remove reads the
 * whole list, changes it and writes it all back.
 */
package wipe.lambda.fervor236kjh.package5Mods11jusnc.package11Mods11jusnc

import io.paperdb.Paper

import wipe.lambda.fervor236kjh.package4Mods11jusnc.package10Mods11jusnc.ModMods11jusnc

class SelectedDBMods11jusnc {

    companion object {
        fun addItemMods11jusnc(modMods11jusnc: ModMods11jusnc) {
            val list = getModsMods11jusnc()
            // Adding does not check for duplicates, so the same entry can be stored twice unless
            // checkModMods11jusnc is called first.
            list.add(modMods11jusnc)
            saveModsMods11jusnc(list)
        }

        fun removeItemMods11jusnc(modMods11jusnc: ModMods11jusnc) {
            val list = getModsMods11jusnc()
            // Removes only the first entry that is equal in all four fields.
            list.remove(modMods11jusnc)
            saveModsMods11jusnc(list)
        }

        fun saveModsMods11jusnc(modMods11jusncs: List<ModMods11jusnc>) {
            Paper.book().write("mod11", modMods11jusncs)
        }

        fun getModsMods11jusnc() : MutableList<ModMods11jusnc> {
            // Returns a new empty list when nothing has been stored under the key yet.
            return Paper.book().read("mod11", mutableListOf())
        }

        fun checkModMods11jusnc(modMods11jusnc: ModMods11jusnc) : Boolean {
            val list = getModsMods11jusnc()
            return list.contains(modMods11jusnc)
        }
    }
}
