package util

import java.io.File

/** Orders files; kind 4 puts the newest first. */
class ComparatorHolder(private val kind: Int) : Comparator<File> {
    override fun compare(a: File, b: File): Int = when (kind) {
        4 -> b.lastModified().compareTo(a.lastModified())
        else -> a.name.compareTo(b.name)
    }
}
