// Stand-in for the packed Firebase Remote Config realtime HTTP client (obfuscated name l4.k_2).
package l4

import java.net.HttpURLConnection

class k_2(
    /** The project's namespace-less id the URL is built from. */
    @JvmField val n: String,
    private val urlFormat: String
) {
    /** The realtime URL for [project]. */
    fun c(project: String): String = String.format(urlFormat, project)

    /** Sets the request headers. */
    fun i(connection: HttpURLConnection, installationId: String?, token: String?) {
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", token)
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept", "application/json")
        installationId?.let { connection.setRequestProperty("X-Goog-Firebase-Installations-Id", it) }
    }
}
