package com.evvabex.easy.photo.compress.models

/** One image of the device's media store (a content uri), with the tick the gallery shows on it. */
data class ImageInfo(
    val dateModified: Long,
    val size: Long,
    var isSelected: Boolean = false,
    val uri: String,
    val width: Long?,
    val height: Long?
)
