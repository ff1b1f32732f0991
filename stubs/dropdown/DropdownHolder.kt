// Stand-in for a packed Material dropdown holder (readable name dropdown.DropdownHolder).
package dropdown

class DropdownHolder {
    var active = false
        private set

    fun setActive(value: Boolean) {
        active = value
    }
}
