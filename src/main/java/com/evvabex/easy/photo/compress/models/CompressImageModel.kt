package com.evvabex.easy.photo.compress.models

import java.io.File

/** One output image of a compress, convert or resize job, written to the temp folder. */
data class CompressImageModel(
    val uriOfImage: File,
    val height: Int,
    val width: Int,
    val imageSize: String,
    val name: String,
)
