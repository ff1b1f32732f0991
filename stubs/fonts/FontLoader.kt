// Stand-in for androidx.emoji2 EmojiCompatInitializer's background loader (readable name fonts.FontLoader).
package fonts

import android.content.Context

class FontLoader(@JvmField val context: Context)
