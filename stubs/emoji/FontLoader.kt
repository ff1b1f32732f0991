// Stand-in for androidx.emoji2 EmojiCompatInitializer's background loader (readable name fonts.FontLoader; kept out of a root package "fonts", which would hide Robolectric's own fonts/ folder).
package emoji

import android.content.Context

class FontLoader(@JvmField val context: Context)
