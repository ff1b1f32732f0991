package component

/** Holds the application's generated dependency component. */
interface GeneratedComponentHolder {
    fun generatedComponent(): Any
}
