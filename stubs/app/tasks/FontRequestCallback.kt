// Stand-in for EmojiCompatInitializer's loader callback that shuts its executor down (readable name app.tasks.FontRequestCallback).
package app.tasks

import com.google.android.gms.internal.measurement.u1_2
import java.util.concurrent.ThreadPoolExecutor

class FontRequestCallback(@JvmField val callback: u1_2, @JvmField val executor: ThreadPoolExecutor) : u1_2() {
    override fun l(throwable: Throwable?) {
        try {
            callback.l(throwable)
        } finally {
            executor.shutdown()
        }
    }

    override fun q(metadataRepo: emoji.ToneItemBinding) {
        try {
            callback.q(metadataRepo)
        } finally {
            executor.shutdown()
        }
    }
}
