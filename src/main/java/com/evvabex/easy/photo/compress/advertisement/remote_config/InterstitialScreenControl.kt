/*
 * Holds one mutable on/off flag for each forward or back screen move, telling whether an
 * interstitial is shown on that move; every flag defaults to false except splash-to-home.
 */
package com.evvabex.easy.photo.compress.advertisement.remote_config

import androidx.annotation.Keep

@Keep
data class InterstitialScreenControl(
    var go_splash_to_home: Boolean = true,
    var go_home_to_gallery: Boolean = false,
    var go_home_to_myfolder: Boolean = false,
    var go_gallery_to_compress: Boolean = false,
    var go_compress_to_result: Boolean = false,
    var go_result_success: Boolean = false,
    var go_myfolder_to_imageview: Boolean = false,
    var back_from_gallery_to_home: Boolean = false,
    var back_from_myfolder_to_home: Boolean = false,
    var back_from_mycompress_to_gallery: Boolean = false,
    var back_from_myresult_to_home: Boolean = false,
)
