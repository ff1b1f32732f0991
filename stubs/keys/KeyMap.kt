// Stand-in for Crashlytics' custom-keys map (readable name keys.KeyMap).
package keys

class KeyMap {
    @JvmField
    val data = HashMap<String, String>()
}
