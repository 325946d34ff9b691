/*
 * Holds one selectable format. selected lives outside the constructor, so equals and hashCode
 * ignore it.
 */
package conversion

/** One output format row of the convert screen: its label ("PNG") and file extension ("png"). */
data class FormatOption(@JvmField val title: String, @JvmField val extension: String) {
    @JvmField
    var selected = false

    override fun toString() = title
}
