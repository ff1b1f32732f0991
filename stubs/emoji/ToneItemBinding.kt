// Stand-in for androidx.emoji2's MetadataRepo (readable name emoji.ToneItemBinding).
package emoji

import android.graphics.Typeface

class ToneItemBinding(@JvmField val typeface: Typeface, @JvmField val metadataList: Any)
