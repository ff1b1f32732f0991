// Stand-in for Crashlytics' keys file writer (readable name keys.KeyStore).
package keys

import java.io.File

class KeyStore(private val directory: File) {
    fun writeKeys(sessionId: String, keys: Map<String, String>, isInternal: Boolean) {
        val name = if (isInternal) "internal-keys" else "keys"
        File(File(directory, sessionId).apply { mkdirs() }, name)
            .writeText(keys.entries.joinToString("\n") { "${it.key}=${it.value}" })
    }
}
