// Stand-in for androidx.emoji2's FontRequestEmojiCompatConfig metadata loader (readable name app.tasks.FontRequestWorker).
package app.tasks

import java.util.concurrent.Executor

abstract class FontRequestWorker : FontProvider {
    @JvmField
    val lock = Any()
    @JvmField
    var executor: Executor? = null
}
