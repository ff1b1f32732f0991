package componentmanager

/** Creates its component on the first get and hands out that same one afterwards. */
class LazyComponent(create: () -> Any) {
    private val component by lazy(create)

    fun get(): Any = component
}
