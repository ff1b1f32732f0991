// Stand-in for a packed stream helper (readable name streams.StreamUtils).
package streams

import java.io.InputStream

object StreamUtils {
    @JvmStatic
    fun release(stream: InputStream) = stream.close()
}
