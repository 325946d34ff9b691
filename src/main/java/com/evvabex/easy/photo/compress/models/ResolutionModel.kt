/*
 * A preset size with a mutable isSelected, which data-class equality includes; toString gives, for
 * example, 1920 x 1080.
 */
package com.evvabex.easy.photo.compress.models

/** One preset output size of the resize screen; the list shows it as "width x height". */
data class ResolutionModel(val width: Int, val height: Int, var isSelected: Boolean) {
    override fun toString() = "$width x $height"
}
