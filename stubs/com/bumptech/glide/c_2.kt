// Stand-in for a packed Glide experiment key class (obfuscated name com.bumptech.glide.c_2).
package com.bumptech.glide

class c_2 {
    companion object {
        /** Hilt's EntryPoints.get: the component of [holder]'s application, seen as [entryPoint]. */
        @JvmStatic
        fun d(entryPoint: Class<*>, holder: Any): Any =
            (holder as component.GeneratedComponentHolder).generatedComponent()
    }
}
