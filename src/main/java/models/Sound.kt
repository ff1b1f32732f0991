package models

/** A default alarm tone: its title, icon, res/raw name, and whether it is the marked one. */
data class Sound(
    val name: String,
    val image: Int,
    val tone: String,
    val selected: Boolean
)
